/*
 * Click handler that finishes the Rewards_details activity it holds, closing the reward detail
 * screen when tapped.
 */
package app.rewards.ui;

import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Rewards_details;

public final class RewardsDetailsFinishListener implements View.OnClickListener {
    public final Rewards_details details;


    public RewardsDetailsFinishListener(Rewards_details details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.finish();
    }
}
