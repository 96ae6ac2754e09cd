/*
 * Click handler that always opens Affiliate_Program from the host AffiliateFragment, with none of
 * the affiliate-flag check that AffiliateNetworkListener makes.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;

public final class AffiliateProgramListener implements View.OnClickListener {
    public final AffiliateFragment host;

    public AffiliateProgramListener(AffiliateFragment fragment) {
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AffiliateFragment fragment = this.host;
        // The fragment's activity serves as the launch context.
        Intent intent = new Intent(fragment.getActivity(), Affiliate_Program.class);
        fragment.startActivity(intent);
    }
}
