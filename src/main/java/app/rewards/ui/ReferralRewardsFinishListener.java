/*
 * Click handler that finishes the Referral_Rewards activity it holds, closing that screen when the
 * view is tapped.
 */
package app.rewards.ui;

import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Referral_Rewards;

public final class ReferralRewardsFinishListener implements View.OnClickListener {
    public final Referral_Rewards program;

    public ReferralRewardsFinishListener(Referral_Rewards program) {
        this.program = program;
    }

    @Override
    public void onClick(View v) {
        program.finish();
    }
}
