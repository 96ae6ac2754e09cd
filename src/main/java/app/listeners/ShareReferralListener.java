/*
 * Click handler that sends the referral invite through a plain-text share chooser, and skips the
 * click while ReferEarnActivity.shareMessage is still null.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;

public final class ShareReferralListener implements View.OnClickListener {
    public final ReferEarnActivity activity;

    public ShareReferralListener(ReferEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReferEarnActivity activity = this.activity;
        if (activity.shareMessage == null) return;
        // Each DYNAMIC_LINK is replaced with dynamicLinkUri as text, so a null link shows up as
        // "null".
        String message = activity.shareMessage.replace("DYNAMIC_LINK", activity.dynamicLinkUri + "");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }
}
