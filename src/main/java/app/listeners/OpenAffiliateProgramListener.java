package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferralRewards;
import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;

/**
 * The affiliate button on the referral rewards screen: opens Affiliate_Program with no extras,
 * like AffiliateProgramClickListener does on the referral tab.
 */
public final class OpenAffiliateProgramListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public OpenAffiliateProgramListener(ReferralRewards activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferralRewards act = this.activity;
        act.startActivity(new Intent(act, Affiliate_Program.class));
    }
}
