/*
 * Copies the referral code shown in the activity's referralCodeText to the clipboard through
 * AppHelper when the view is clicked.
 */
package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;

public final class ReferCodeClipboardListener implements View.OnClickListener {
    public final ReferEarnActivity activity;

    public ReferCodeClipboardListener(ReferEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferEarnActivity activity = this.activity;
        // The text is read at click time, so the code currently displayed is the one copied.
        AppHelper.copyToClipboard(activity, activity.referralCodeText.getText().toString());
    }
}
