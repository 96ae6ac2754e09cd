/*
 * On click, puts dynamicLink in place of each "DYNAMIC_LINK" placeholder in shareMessage. It then
 * opens a "Share with" chooser for a text/plain ACTION_SEND intent with the subject "Invite
 * Friend"; shareMessage must be non-null here.
 */
package wallet;

import android.content.Intent;
import android.view.View;

public final class ShareInviteTextListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public ShareInviteTextListener(ReferralFragment inviteFragment){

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
