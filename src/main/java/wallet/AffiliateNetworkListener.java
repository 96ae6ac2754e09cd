/*
 * Click handler on the affiliate screen that routes by the static AffiliateFragment.affiliateUser
 * flag. When the flag is true it opens MyNetwork, otherwise Affiliate_Program, both started from
 * the host fragment with its activity as context.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;
import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;

public final class AffiliateNetworkListener implements View.OnClickListener {
    public final AffiliateFragment host;

    public AffiliateNetworkListener(AffiliateFragment fragment) {
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        AffiliateFragment fragment = this.host;
        // The flag is static, so its value at click time decides the target for every fragment
        // instance alike.
        if (AffiliateFragment.affiliateUser) {
            intent = new Intent(fragment.getActivity(), MyNetwork.class);
        } else {
            intent = new Intent(fragment.getActivity(), Affiliate_Program.class);
        }
        fragment.startActivity(intent);
    }
}
