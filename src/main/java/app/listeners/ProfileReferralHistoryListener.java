/*
 * Opens ReferEarnHistory from the profile screen, but only for a listener built with tab 3; for
 * any other tab value, a click does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ProfileActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnHistory;

public final class ProfileReferralHistoryListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int tab;

    public ProfileReferralHistoryListener(ProfileActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        if (tab == 3) {
            ProfileActivity activity = this.activity;
            Intent intent = new Intent(activity, ReferEarnHistory.class);
            // The activity's referralId is read at click time and sent under the "referralMessage"
            // key.
            intent.putExtra("referralMessage", activity.referralId);
            activity.startActivity(intent);
        }
    }
}
