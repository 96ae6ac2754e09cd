/*
 * Handles a tap on a league's join button. Unless the button text already reads "Joined", it makes
 * the league the LeagueFragment's leagueDetails and then routes the user. A missing date of birth
 * or profile state opens EditProfile. With both present, a league with no spots shows a toast, a
 * positive static LeagueFragment.teamCount opens TeamSelectionActivity for a result, and any other
 * case opens CreateTeamNewAcitvity for a result.
 */
package app.league;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.EditProfile;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.Profile;

public final class JoinLeagueClickListener implements View.OnClickListener {
    public final LeagueFragment fragment;

    public final Button joinButton;

    public final LeagueDetails league;

    public JoinLeagueClickListener(LeagueFragment paramLeagueFragment, Button paramButton, LeagueDetails paramLeagueDetails) {
        this.fragment = paramLeagueFragment;
        this.joinButton = paramButton;
        this.league = paramLeagueDetails;
    }

    public void onClick(View paramView) {
        // The button's own label is the joined test, compared ignoring case, so a tap on a
        // "Joined" button leaves the fragment unchanged.
        if (!this.joinButton.getText().toString().equalsIgnoreCase("Joined")) {
            LeagueFragment localLeagueFragment = this.fragment;
            LeagueDetails localLeagueDetails = this.league;
            localLeagueFragment.leagueDetails = localLeagueDetails;
            // Both values are trimmed, so a date of birth or state made only of spaces counts as
            // missing and leads to EditProfile.
            if (AppHelper.getPreference("dob").trim().length() > 0 && Profile.getInstance().getState().trim().length() > 0) {
                localLeagueFragment.leagueDetails = localLeagueDetails;
                // A spotsLeft below 1 means there is no room left, so only a toast is shown.
                if (localLeagueFragment.leagueDetails.spotsLeft < 1) {
                    AppHelper.showToast(localLeagueFragment.getActivity(), "Team is already full.");
                } else if (LeagueFragment.teamCount > 0) {
                    // max_count is maxTeams parsed as an integer minus joinedCount. For example,
                    // maxTeams "10" with joinedCount 4 gives 6. Integer.valueOf throws if maxTeams is
                    // not numeric.
                    int i = Integer.valueOf(localLeagueFragment.leagueDetails.maxTeams).intValue() - localLeagueFragment.leagueDetails.joinedCount;
                    // The league id and multiJoin go as strings built by concatenation with an
                    // empty string, while max_count goes as an int extra.
                    Intent intent = new Intent(localLeagueFragment.getActivity(), TeamSelectionActivity.class);
                    intent.putExtra("league_id", "" + localLeagueFragment.leagueDetails.leagueId);
                    intent.putExtra("league_type", "" + localLeagueFragment.leagueDetails.multiJoin);
                    intent.putExtra("max_count", i);
                    localLeagueFragment.startActivityForResult(intent, 103, null);
                } else {

                    {
                        // Reached with spots left and a teamCount of zero or less; the result
                        // returns to the fragment under request code 104.
                        localLeagueFragment.startActivityForResult(new Intent(localLeagueFragment.getActivity(), CreateTeamNewAcitvity.class), 104, null);
                    }
                }
            } else {
                localLeagueFragment.startActivity(new Intent(localLeagueFragment.getActivity(), EditProfile.class));
            }
        }
    }
}
