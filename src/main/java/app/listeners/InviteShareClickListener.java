/*
 * Shares a referral message through the system chooser. The activity's share_msg template has each
 * DYNAMIC_LINK replaced by the activity's dynamic link, and the result is sent as plain text with
 * an invite subject.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;

public final class InviteShareClickListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public InviteShareClickListener(ReferralRewards activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        ReferralRewards act = this.activity;
        // Clicks that arrive before share_msg is set do nothing.
        if (act.share_msg == null) return;
        // replace swaps every occurrence; for example, "Join DYNAMIC_LINK" with link L becomes
        // "Join L".
        String dynamicLinkMessage = act.share_msg.replace("DYNAMIC_LINK", "" + act.dynamicLink);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
        shareIntent.putExtra(Intent.EXTRA_TEXT, dynamicLinkMessage);
        act.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }
}
