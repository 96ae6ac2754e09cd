/*
 * Opens BrowsePageActivity from the reward detail screen to show the invite know-more page, using
 * the know_more string resource as the title.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;
import com.vijayibhawa.R;

public final class RewardsDetailsKnowMoreListener implements View.OnClickListener {
    public final Rewards_details details;

    public RewardsDetailsKnowMoreListener(Rewards_details details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        Intent apcall = new Intent(details, BrowsePageActivity.class);
        apcall.putExtra("title", details.getResources().getString(R.string.know_more));
        // ReferralRewardsKnowMoreListener opens the same fixed page; only the starting activity
        // differs.
        apcall.putExtra("url", "https://fantasy-portal.example/invite_know_more.php");
        details.startActivity(apcall);
    }
}
