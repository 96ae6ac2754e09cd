package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;

/**
 * Shares the invite message with the short link put in place of every DYNAMIC_LINK; a null link
 * becomes the text "null".
 */
public final class ShareInviteListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public ShareInviteListener(ReferralRewards activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferralRewards act = this.activity;
        if (act.share_msg == null) return;
        String textToShare = act.share_msg.replace("DYNAMIC_LINK", act.dynamicLink + "");
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Invite Friend");
        i.putExtra(Intent.EXTRA_TEXT, textToShare);
        act.startActivity(Intent.createChooser(i, "Share with"));
    }
}
