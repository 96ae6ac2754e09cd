/*
 * Opens Rewards_details for one RewardItem, copying its image URL, title, description, button text
 * and status into extras, with its id under "reward_list_id". The reward's fields are read when
 * the view is clicked, not when the listener is built, so any change to the same item in between
 * is what gets sent.
 */
package wallet;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;

import app.rewards.model.RewardItem;

public final class RewardDetailsClickListener implements View.OnClickListener {
    public final ReferralFragment inviteFragment;
    public final RewardItem reward;

    public RewardDetailsClickListener(ReferralFragment inviteFragment, RewardItem reward){

        this.inviteFragment = inviteFragment;
        this.reward = reward;
    }

    @Override
    public void onClick(View v){
        Intent i = new Intent(inviteFragment.getActivity(), Rewards_details.class);
        i.putExtra("image", this.reward.imageUrl);
        i.putExtra("title", this.reward.title);
        i.putExtra("desc", this.reward.description);
        i.putExtra("btn_text", this.reward.buttonText);
        i.putExtra("status", this.reward.status);
        // rewardId is concatenated with an empty string so it is sent as a String extra.
        i.putExtra("reward_list_id", this.reward.rewardId + "");
        inviteFragment.startActivity(i);
    }

}
