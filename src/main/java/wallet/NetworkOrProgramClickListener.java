/*
 * Sends a click from WalletFragment to one of two screens, chosen by the static
 * WalletFragment.isAffiliateUser flag as it stands at click time. It opens MyNetwork when the flag
 * is true and Affiliate_Program otherwise; the intent carries no extras.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;
import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

public final class NetworkOrProgramClickListener implements View.OnClickListener {
    public final WalletFragment walletFragment;

    public NetworkOrProgramClickListener(WalletFragment walletFragment){
        this.walletFragment = walletFragment;
    }

    @Override
    public void onClick(View v){

        Intent i = WalletFragment.isAffiliateUser ? new Intent(walletFragment.getActivity(), MyNetwork.class):new Intent(walletFragment.getActivity(), Affiliate_Program.class);
        walletFragment.startActivity(i);
    }
}
