/*
 * Opens Rewards_details for a tapped reward-history card, passing the reward's image, title,
 * description, button text, status and id as extras.
 */
package app.rewards.ui;

import android.content.Intent;
import android.view.View;

import app.rewards.model.RewardItem;

import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;

public final class MyRewardsItemClickListener implements View.OnClickListener {
    public final MyRewardsFragment fragment;
    public final RewardItem reward;

    public MyRewardsItemClickListener(MyRewardsFragment fragment, RewardItem reward) {
        this.fragment = fragment;
        this.reward = reward;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), Rewards_details.class);
        intent.putExtra("image", reward.imageUrl);
        intent.putExtra("title", reward.title);
        intent.putExtra("desc", reward.description);
        intent.putExtra("btn_text", reward.buttonText);
        intent.putExtra("status", reward.status);
        // The int id is turned into a string by concatenation, so 42 is sent as "42" under
        // reward_list_id.
        intent.putExtra("reward_list_id", "" + reward.rewardId);
        fragment.startActivity(intent);
    }
}
