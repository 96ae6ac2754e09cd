/*
 * Cancel button of LeagueActivity's join dialog: it shows a short toast saying the join was
 * cancelled and dismisses joinDialog, leaving LeagueActivity itself open underneath.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;

public final class LeagueCancelJoinListener implements View.OnClickListener {
    public final LeagueActivity activity;

    public LeagueCancelJoinListener(LeagueActivity leagueActivity) {
        this.activity = leagueActivity;
    }

    @Override
    public void onClick(View view) {
        LeagueActivity leagueActivity = this.activity;
        Toast.makeText(leagueActivity, "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
        leagueActivity.joinDialog.dismiss();
    }
}
