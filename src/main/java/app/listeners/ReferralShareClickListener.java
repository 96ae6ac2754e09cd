/*
 * Sends the referral text as plain text through a "Share with" chooser. The text is built from the
 * activity's share_msg with DYNAMIC_LINK replaced by its dynamic link.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;

public final class ReferralShareClickListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public ReferralShareClickListener(ReferralRewards activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        ReferralRewards act = this.activity;
        // Nothing is shared until share_msg has been set on the activity.
        if (act.share_msg == null) return;

        // Every DYNAMIC_LINK in the template is replaced, not just the first one.
        String invCode = act.share_msg.replace("DYNAMIC_LINK", "" + act.dynamicLink);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
        shareIntent.putExtra(Intent.EXTRA_TEXT, invCode);
        act.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }
}
