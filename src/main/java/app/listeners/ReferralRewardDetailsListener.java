/*
 * Click handler for one reward entry on ReferralRewards that opens Rewards_details for the
 * RewardItem the handler was built with. The item's image URL, title, description, button text and
 * status are copied into extras when the click happens, so later changes to the item also reach
 * the details screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;
import app.rewards.model.RewardItem;

public final class ReferralRewardDetailsListener implements View.OnClickListener {
    public final ReferralRewards activity;
    public final RewardItem rewardItem;

    public ReferralRewardDetailsListener(ReferralRewards referralRewards, RewardItem rewardItem2) {
        this.activity = referralRewards;
        this.rewardItem = rewardItem2;
    }

    @Override
    public void onClick(View view) {
        ReferralRewards refer = this.activity;
        Intent intent = new Intent(refer.getApplicationContext(), Rewards_details.class);
        intent.putExtra("image", this.rewardItem.imageUrl);
        intent.putExtra("title", this.rewardItem.title);
        intent.putExtra("desc", this.rewardItem.description);
        intent.putExtra("btn_text", this.rewardItem.buttonText);
        intent.putExtra("status", this.rewardItem.status);
        // The reward id is sent as text by concatenating it with an empty string, so id 42 arrives
        // as the string 42, and the receiver has to read it with getStringExtra rather than as a
        // number.
        intent.putExtra("reward_list_id", "" + this.rewardItem.rewardId);
        refer.startActivity(intent);
    }
}
