/*
 * Builds a plain-text invite share, but does nothing while shareMessage is null. Otherwise every
 * "DYNAMIC_LINK" is replaced by dynamicLink's string form, so "Join DYNAMIC_LINK" with link "x"
 * becomes "Join x", and a chooser titled "Share with" opens.
 */
package wallet;

import android.content.Intent;
import android.view.View;

public final class ShareInviteListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public ShareInviteListener(ReferralFragment inviteFragment){
        this.inviteFragment = inviteFragment;
    }

    @Override
    public void onClick(View v){
        if (this.inviteFragment.shareMessage == null) return;
        String textToShare = this.inviteFragment.shareMessage.replace("DYNAMIC_LINK", this.inviteFragment.dynamicLink + "");
        Intent i = new Intent("android.intent.action.SEND");
        i.setType("text/plain");
        i.putExtra("android.intent.extra.SUBJECT", "Invite Friend");
        i.putExtra("android.intent.extra.TEXT", textToShare);
        this.inviteFragment.startActivity(Intent.createChooser(i, "Share with"));
    }
}
