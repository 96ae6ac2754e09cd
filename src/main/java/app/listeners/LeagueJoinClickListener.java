package app.listeners;

import android.content.Intent;
import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.LeagueActivity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.Profile;

/**
 * Per-row "join a league" listener of {@link LeagueActivity}.
 *
 * <p>On click:</p>
 *
 * <ol>
 *   <li>Records the clicked league into the parent ({@link LeagueActivity#league} field).</li>
 *   <li>If the stored DOB or the profile state is empty, shows the incomplete-profile
 *       dialog instead.</li>
 *   <li>If the league has no free slot left, shows a "Team is already full." message.</li>
 *   <li>Otherwise opens {@link TeamSelectionActivity} with the league id, league type and
 *       max count when the user already has teams, or {@link CreateTeamNewAcitvity}
 *       when not.</li>
 * </ol>
 */
public final class LeagueJoinClickListener implements View.OnClickListener {
    public final LeagueActivity activity;
    public final LeagueDetails league;

    public LeagueJoinClickListener(LeagueActivity activity, LeagueDetails league) {
        this.activity = activity;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        LeagueActivity activity = this.activity;
        // The league is recorded before the profile check, so the incomplete-profile path also
        // leaves it selected.
        activity.league = league;
        // Both the stored dob preference and the profile state must be non-blank after trimming.
        // Otherwise control falls through to the incomplete-profile dialog.
        if (AppHelper.getStringPref("dob").trim().length() > 0 && Profile.getInstance().getState().trim().length() > 0) {
            activity.league = league;
            int teamCount = LeagueActivity.teamCount;
            // spotsLeft below 1 means no slot is left. This is checked before the user's team
            // count.
            if (league.spotsLeft < 1) {
                AppHelper.showToast(activity, "Team is already full.");
                return;
            } else if (teamCount > 0) {
                Intent selectionIntent = new Intent(activity, TeamSelectionActivity.class);
                // All three extras are strings built by appending "". league_type comes from
                // multiJoin and max_count from maxTeams.
                selectionIntent.putExtra("league_id", league.leagueId + "");
                selectionIntent.putExtra("league_type", league.multiJoin + "");
                selectionIntent.putExtra("max_count", league.maxTeams + "");
                // Request code 103 marks picking an existing team and 104 marks creating the first
                // one, so LeagueActivity can tell the results apart.
                activity.startActivityForResult(selectionIntent, 103);
                return;
            } else {
                activity.startActivityForResult(new Intent(activity, CreateTeamNewAcitvity.class), 104);
                return;
            }
        }
        AppHelper.showCompleteProfileDialog(activity);
    }
}
