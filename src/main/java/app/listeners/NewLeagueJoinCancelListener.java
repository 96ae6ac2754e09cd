/*
 * Cancel handler for the join dialog on NewLeagueActivity: a click shows a short toast and
 * dismisses the activity's dialog, which must be set before the click.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class NewLeagueJoinCancelListener implements View.OnClickListener {
    public final NewLeagueActivity activity;

    public NewLeagueJoinCancelListener(NewLeagueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewLeagueActivity activity = this.activity;
        Toast.makeText(activity, "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
        activity.dialog.dismiss();
    }
}
