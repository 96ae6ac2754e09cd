/*
 * Click handler that opens BrowsePageActivity from the MyNetwork screen to show the affiliate info
 * page under a localized title.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.affiliate_rewards.MyNetwork;
import com.vijayibhawa.R;

public final class AffiliateInfoListener implements View.OnClickListener {
    public final MyNetwork network;

    public AffiliateInfoListener(MyNetwork network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        // The MyNetwork activity serves as the Intent's context, and the title comes from the
        // label_affiliate_info string resource, while the page address is fixed.
        Intent apcall = new Intent(network, BrowsePageActivity.class);
        apcall.putExtra("title", network.getResources().getString(R.string.label_affiliate_info));
        apcall.putExtra("url", "https://fantasy-portal.example/affiliate_info.php");
        network.startActivity(apcall);
    }
}
