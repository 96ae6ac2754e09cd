package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.MembershipActivity;

public final class MembershipClickListener implements View.OnClickListener {
    public final MembershipActivity activity;

    public MembershipClickListener(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
    }

    @Override
    public void onClick(View view) {
        MembershipActivity activity = this.activity;
        // Values are read but no action is taken.
        long currentTime = System.currentTimeMillis() / 10000;
        int membershipStatus = MembershipActivity.REQUEST_MEMBERSHIP;
        activity.getClass();
    }
}
