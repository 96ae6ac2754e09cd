/*
 * Opens Rewards_details from the Referral_Rewards screen for the tapped reward, passing its image,
 * title, description and button text.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import app.rewards.model.RewardItem;

import com.pelrorex.vijayibhawa.affiliate_rewards.Referral_Rewards;
import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;

public final class ReferralRewardsItemClickListener implements View.OnClickListener {
    public final Referral_Rewards network;
    public final RewardItem reward;

    public ReferralRewardsItemClickListener(Referral_Rewards network, RewardItem reward) {
        this.network = network;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // Unlike the rewards-shop and history listeners, this one adds no status or reward_list_id
        // extra to the intent.
        Intent intent = new Intent(network, Rewards_details.class);
        intent.putExtra("image", reward.imageUrl);
        intent.putExtra("title", reward.title);
        intent.putExtra("desc", reward.description);
        intent.putExtra("btn_text", reward.buttonText);
        network.startActivity(intent);
    }
}
