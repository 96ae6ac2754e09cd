/*
 * Shares the refer-and-earn message through a system chooser, with the DYNAMIC_LINK placeholder
 * replaced by the activity's dynamicLinkUri.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;

public final class ReferEarnShareListener implements View.OnClickListener {
    public final ReferEarnActivity activity;

    public ReferEarnShareListener(ReferEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferEarnActivity activity = this.activity;
        // While no message is set the click does nothing, and a null dynamicLinkUri is inserted as
        // the text "null".
        if (activity.shareMessage == null) return;
        String inviteText = activity.shareMessage.replace("DYNAMIC_LINK", "" + activity.dynamicLinkUri);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Invite Friend");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, inviteText);
        // The chooser titled "Share with" lets the user pick any app that accepts plain text.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share with"));
    }
}
