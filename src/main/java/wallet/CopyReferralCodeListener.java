/*
 * On click, passes the fragment's activity and the current text of its referralCodeText to
 * AppHelper.copyToClipboard; the text is read at click time, not when the listener is built.
 */
package wallet;

import android.view.View;

import app.common.AppHelper;

public final class CopyReferralCodeListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;

    public CopyReferralCodeListener(ReferralFragment ReferralFragment){
        this.inviteFragment = ReferralFragment;
    }

    @Override
    public void onClick(View v){
        AppHelper.copyToClipboard(inviteFragment.getActivity(), inviteFragment.referralCodeText.getText().toString());
    }
}
