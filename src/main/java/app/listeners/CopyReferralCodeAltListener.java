package app.listeners;

import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.ReferralRewards;

/**
 * The second copy icon on the referral rewards screen; copies the same code view as
 * CopyReferralCodeListener.
 */
public final class CopyReferralCodeAltListener implements View.OnClickListener {
    public final ReferralRewards activity;

    public CopyReferralCodeAltListener(ReferralRewards activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReferralRewards act = this.activity;
        AppHelper.copyToClipboard(act, act.Refer_code.getText().toString());
    }
}
