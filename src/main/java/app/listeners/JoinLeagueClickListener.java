package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.EditProfile;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.Profile;

/**
 * Entry-fee button of a contest row in the view-more list, as app.league.JoinLeagueClickListener
 * is for the contest tab: clicks are ignored while it reads "Joined"; without a dob and a state
 * the profile editor opens; a full contest only toasts; otherwise a team is picked (request 103)
 * or, with no team yet, created (request 104). Both results come back to onActivityResult.
 */
public final class JoinLeagueClickListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;
    public final TextView joinButton;
    public final LeagueDetails league;

    public JoinLeagueClickListener(ViewMoreLeagueActivity activity, TextView joinButton, LeagueDetails league) {
        this.activity = activity;
        this.joinButton = joinButton;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        if (this.joinButton.getText().toString().equalsIgnoreCase("Joined")) {
            return;
        }
        ViewMoreLeagueActivity act = this.activity;
        act.selectedLeague = this.league;
        if (AppHelper.getPreference("dob").trim().length() > 0 && Profile.getInstance().getState().trim().length() > 0) {
            if (this.league.spotsLeft < 1) {
                AppHelper.showToast(act, "Team is already full.");
            } else if (act.teamCount > 0) {
                // max_count is maxTeams parsed as an integer minus joinedCount.
                int maxCount = Integer.valueOf(this.league.maxTeams) - this.league.joinedCount;
                Intent intent = new Intent(act, TeamSelectionActivity.class);
                intent.putExtra("league_id", "" + this.league.leagueId);
                intent.putExtra("league_type", "" + this.league.multiJoin);
                intent.putExtra("max_count", maxCount);
                act.startActivityForResult(intent, 103);
            } else {
                act.startActivityForResult(new Intent(act, CreateTeamNewAcitvity.class), 104);
            }
        } else {
            act.startActivity(new Intent(act, EditProfile.class));
        }
    }
}
