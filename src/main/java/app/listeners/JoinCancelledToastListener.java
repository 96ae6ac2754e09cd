/*
 * Cancel handler for the join dialog on ViewMoreLeagueActivity: a click shows a short toast and
 * dismisses the activity's joinDialog.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;

public final class JoinCancelledToastListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;

    public JoinCancelledToastListener(ViewMoreLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewMoreLeagueActivity activity = this.activity;
        Toast.makeText(activity, "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
        // joinDialog is read at click time, so it must already be set on the activity.
        activity.joinDialog.dismiss();
    }
}
