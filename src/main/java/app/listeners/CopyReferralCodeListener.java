package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.ReferralRewards;

/**
 * Copies the referral code exactly as the code view currently shows it.
 */
public final class CopyReferralCodeListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public CopyReferralCodeListener(ReferralRewards activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferralRewards act = this.activity;
        AppHelper.copyToClipboard(act, act.Refer_code.getText().toString());
    }
}
