/*
 * Copies ReferralFragment's referralCodeText to the clipboard on click, reading the text at click
 * time, so the code shown then is what gets copied.
 */
package wallet;

import android.view.View;

import app.common.AppHelper;

public final class CopyInviteCodeListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public CopyInviteCodeListener(ReferralFragment inviteFragment){

        this.inviteFragment = inviteFragment;
    }

    @Override
    public void onClick(View v){
        AppHelper.copyToClipboard(inviteFragment.getActivity(), inviteFragment.referralCodeText.getText().toString());
    }
}
