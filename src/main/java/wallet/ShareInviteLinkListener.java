/*
 * Shares the invite text through the system share chooser. Every "DYNAMIC_LINK" in shareMessage is
 * replaced with dynamicLink's string form (a null dynamicLink becomes "null"), and the result is
 * sent as plain text with the subject "Invite Friend".
 */
package wallet;

import android.content.Intent;
import android.view.View;

public final class ShareInviteLinkListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public ShareInviteLinkListener(ReferralFragment inviteFragment){
        this.inviteFragment = inviteFragment;
    }

    @Override
    public void onClick(View v){
        String textToShare = this.inviteFragment.shareMessage.replace("DYNAMIC_LINK", this.inviteFragment.dynamicLink + "");
        Intent i = new Intent("android.intent.action.SEND");
        i.setType("text/plain");
        i.putExtra("android.intent.extra.SUBJECT", "Invite Friend");
        i.putExtra("android.intent.extra.TEXT", textToShare);
        this.inviteFragment.startActivity(Intent.createChooser(i, "Share with"));
    }
}
