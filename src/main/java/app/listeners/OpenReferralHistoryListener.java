/*
 * Opens ReferEarnHistory from the refer-and-earn screen, passing the activity's shareMessage under
 * the "referralMessage" key.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ReferEarnActivity;
import com.pelrorex.vijayibhawa.activity.ReferEarnHistory;

public final class OpenReferralHistoryListener implements View.OnClickListener {
    public final ReferEarnActivity activity;

    public OpenReferralHistoryListener(ReferEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ReferEarnActivity activity = this.activity;
        Intent intent = new Intent(activity, ReferEarnHistory.class);
        // shareMessage is read at click time; while it is still null, the extra is null.
        intent.putExtra("referralMessage", activity.shareMessage);
        activity.startActivity(intent);
    }
}
