/*
 * Click handler that, whatever view was tapped, asks the LeagueActivity it was built with to show
 * its wallet dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.activity.LeagueActivity;

public final class LeagueRefreshListener implements View.OnClickListener {
    public final LeagueActivity activity;

    public LeagueRefreshListener(LeagueActivity leagueActivity) {
        this.activity = leagueActivity;
    }

    @Override
    public void onClick(View view) {
        TextView textView = LeagueActivity.myTeamCountView;
        this.activity.showWalletDialog();
    }
}
