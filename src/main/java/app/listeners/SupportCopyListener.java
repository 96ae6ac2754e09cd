/*
 * Copies the number shown in the support screen's whatsAppNumberText to the clipboard through
 * AppHelper, reading the text at click time so the displayed value is what gets copied.
 */
package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.SupportActivity;

public final class SupportCopyListener implements View.OnClickListener {
    public final SupportActivity activity;

    public SupportCopyListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SupportActivity activity = this.activity;
        AppHelper.copyToClipboard(activity, activity.whatsAppNumberText.getText().toString());
    }
}
