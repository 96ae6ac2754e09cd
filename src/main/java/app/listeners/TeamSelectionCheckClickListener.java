/*
 * Handles a tap on a team row in the team selection screen. In single-select mode, a team not
 * already joined has its id and name returned to the caller with result code 1 and the screen
 * closes, while a joined team only shows a snackbar. In multi-select mode the tap toggles the
 * row's checkbox and the team's selected flag, and refuses to check another once selection is full
 * or the count reaches the maximum. updateTeamCount runs at the end of every tap, and also before
 * the toggle in multi-select mode.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity2;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

public final class TeamSelectionCheckClickListener implements View.OnClickListener {

    public final TeamSelectionActivity2 activity;
    public final MyTeam team;
    public final CheckBox checkBox;
    public final int position;

    public TeamSelectionCheckClickListener(TeamSelectionActivity2 activity, MyTeam team, CheckBox checkBox, int position) {
        this.activity = activity;
        this.team = team;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!activity.multiSelect) {
            // A team that is already joined cannot be chosen again, so the tap is rejected with a
            // message.
            if (team.exists) {
                AppHelper.showSnackbar(activity.findViewById(R.id.team_selection_rl_id), "Team is already joined, Please select another team or create new team.");
            } else {
                checkBox.setChecked(true);
                // The extras are added to the launch intent and returned with result code 1.
                Intent data = activity.getIntent();
                data.putExtra("isTeamSelected", true);
                data.putExtra("team_id", "" + team.teamId);
                data.putExtra("team_name", "" + team.teamName);
                activity.setResult(1, data);
                activity.finish();
            }
        } else if (activity.multiSelect) {
            // The count update runs before the checks below read selectionFull and selectedCount.
            activity.updateTeamCount();
            // A tap on an unchecked row checks it only while room remains; with maxCount 3 and
            // selectedCount 3, nothing changes. A tap on a checked row, or any tap while selection
            // is full, unchecks it.
            if (!activity.selectionFull && !checkBox.isChecked()) {
                if (activity.selectedCount < activity.maxCount) {
                    checkBox.setChecked(true);
                    ((MyTeam) activity.teams.get(position)).selected = true;
                }
            } else {
                checkBox.setChecked(false);
                ((MyTeam) activity.teams.get(position)).selected = false;
            }
        } else {
            if (team.exists) {
                AppHelper.showSnackbar(activity.findViewById(R.id.team_selection_rl_id), "Team is already joined, Please select another team or create new team.");
            } else {
                Intent data = activity.getIntent();
                data.putExtra("isTeamSelected", true);
                data.putExtra("team_id", "" + team.teamId);
                data.putExtra("team_name", "" + team.teamName);
                activity.setResult(1, data);
                activity.finish();
            }
        }
        // Recounts after the change so the displayed total reflects it.
        activity.updateTeamCount();
    }
}
