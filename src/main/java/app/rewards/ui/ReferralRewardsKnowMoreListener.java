/*
 * Opens BrowsePageActivity from the Referral_Rewards screen to show the invite know-more page
 * under the know_more string resource as its title.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.BrowsePageActivity;
import com.pelrorex.vijayibhawa.affiliate_rewards.Referral_Rewards;
import com.vijayibhawa.R;

public final class ReferralRewardsKnowMoreListener implements View.OnClickListener {
    public final Referral_Rewards program;

    public ReferralRewardsKnowMoreListener(Referral_Rewards program) {
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        Intent apcall = new Intent(program, BrowsePageActivity.class);
        apcall.putExtra("title", program.getResources().getString(R.string.know_more));
        // RewardsDetailsKnowMoreListener opens the same fixed page; the two differ only in the
        // activity they start from.
        apcall.putExtra("url", "https://fantasy-portal.example/invite_know_more.php");
        program.startActivity(apcall);
    }
}
