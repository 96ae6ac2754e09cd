/*
 * Sends a claim for the reward shown on Rewards_details to rewards/claim_referral_rewards.php,
 * passing that activity as both the context and the receiver of the reply.
 */
package app.rewards.ui;

import android.view.View;

import app.network2.ApiHelper;

import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;
import com.pelrorex.vijayibhawa.models.Profile;

public final class RewardsDetailsClaimListener implements View.OnClickListener {
    public final Rewards_details details;


    public RewardsDetailsClaimListener(Rewards_details details) {
        this.details = details;

    }

    @Override
    public void onClick(View v) {
        // The body carries the user id and the rewardListId currently held on the activity,
        // without encoding.
        String str =
            "user_id=" +
            Profile.getInstance().getUserId() +
            "&reward_id=" +
            details.rewardListId;
        new ApiHelper(
            details,
            "rewards/claim_referral_rewards.php",
            0,
            str,
            true,
            details
        ).execute();
    }
}
