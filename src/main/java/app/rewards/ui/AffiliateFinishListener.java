/*
 * Click handler that finishes the Affiliate_Program activity it was built with, closing that
 * screen when the view is tapped.
 */
package app.rewards.ui;

import android.view.View;

import com.pelrorex.vijayibhawa.affiliate_rewards.Affiliate_Program;

public final class AffiliateFinishListener implements View.OnClickListener {
    public final Affiliate_Program program;

    public AffiliateFinishListener(Affiliate_Program activity) {
        this.program = activity;
    }

    @Override
    public void onClick(View view) {
        program.finish();
    }
}
