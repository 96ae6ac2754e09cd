/*
 * Checks whether a joined team may be opened and, if so, copies the match's two short team names
 * onto that team.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.ViewJoinTeamsActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Profile;

public final class JoinTeamListener implements View.OnClickListener {
    public final ViewJoinTeamsActivity activity;
    public final MyTeam team;

    public JoinTeamListener(ViewJoinTeamsActivity activity, MyTeam team) {
        this.activity = activity;
        this.team = team;
    }

    @Override
    public void onClick(View v) {
        ViewJoinTeamsActivity activity = this.activity;
        // Passes when the series name is anything but "UPCOMING", or when the team's userId equals
        // the current user's, both compared ignoring case; an upcoming match with another user's
        // team gets the toast and returns.
        if (!activity.matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {

        } else if (this.team.userId.equalsIgnoreCase(Profile.getInstance().getUserId())) {

        } else {
            Toast.makeText(activity.getApplicationContext(), "Please wait, Match not started yet!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The match's short names are written onto the shared MyTeam object itself.
        MyTeam myTeam = this.team;
        myTeam.team1ShortName = activity.matchItem.team1ShortName;
        myTeam.team2ShortName = activity.matchItem.team2ShortName;
    }
}
