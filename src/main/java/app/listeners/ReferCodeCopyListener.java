/*
 * Copies the referral code displayed in referralCodeText to the clipboard through
 * AppHelper.copyToClipboard on click.
 */
package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;

public final class ReferCodeCopyListener implements View.OnClickListener {
    public final ReferEarnActivity activity;

    public ReferCodeCopyListener(ReferEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferEarnActivity activity = this.activity;
        // Reading the field on each click means any later change to the shown code is picked up.
        AppHelper.copyToClipboard(activity, activity.referralCodeText.getText().toString());
    }
}
