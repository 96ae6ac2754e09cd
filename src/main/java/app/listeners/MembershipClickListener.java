/*
 * Sends a buy_membership.php request through ApiHelper when clicked, for the stored user and the
 * activity's current membership.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.MembershipActivity;

import app.common.AppHelper;
import app.network2.ApiHelper;

public final class MembershipClickListener implements View.OnClickListener {
    public final MembershipActivity activity;

    public MembershipClickListener(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
    }

    @Override
    public void onClick(View view) {
        MembershipActivity activity = this.activity;
        // Query-style string such as user_id=42&mid=7; mid is read at click time, so it reflects
        // whichever membership is set then.
        String params = "user_id=" + AppHelper.getStringPref("user_id") + "&mid=" + activity.membership.mid;
        new ApiHelper(activity, "buy_membership.php", MembershipActivity.REQUEST_MEMBERSHIP, params, true, activity).execute();
    }
}
