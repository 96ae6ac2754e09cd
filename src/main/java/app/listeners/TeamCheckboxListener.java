/*
 * Handles row taps on the team selection screen in one of two modes, chosen by multiSelect. A
 * single pick finishes the screen with the team as its result. Multi-select keeps the row's
 * checkbox and the myTeams entry at position in step, bounded by maxCount.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

/**
 * Tap on a team row. With a single pick the team is returned at once (a joined team only gets a
 * snackbar). With multi-select the row's box is toggled, within maxCount.
 */
public final class TeamCheckboxListener implements View.OnClickListener {
    public final TeamSelectionActivity activity;
    public final MyTeam team;
    public final CheckBox checkBox;
    public final int position;

    public TeamCheckboxListener(TeamSelectionActivity activity, MyTeam team, CheckBox checkBox, int position) {
        this.activity = activity;
        this.team = team;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TeamSelectionActivity act = this.activity;
        if (!act.multiSelect) {
            if (team.exists) {
                AppHelper.showSnackbar(act.findViewById(R.id.team_selection_rl_id), "Team is already joined, Please select another team or create new team.");
            } else {
                checkBox.setChecked(true);
                // The activity's own launch intent is reused as the result data, so the team
                // extras are added to whatever extras it already carried.
                Intent data = act.getIntent();
                data.putExtra("isTeamSelected", true);
                // Concatenating with an empty string stores id and name as Strings; a null name
                // becomes the text "null".
                data.putExtra("team_id", "" + team.teamId);
                data.putExtra("team_name", "" + team.teamName);
                act.setResult(1, data);
                act.finish();
            }
            return;
        }
        act.updateSelectionState();
        // Every other case unchecks the row: a joined team, an already checked box, or a full
        // selection; e.g. with maxCount 3 and three picked, tapping an unchecked row leaves it
        // unchecked.
        if (!team.exists && !checkBox.isChecked() && act.selectedCount < act.maxCount) {
            checkBox.setChecked(true);
            act.myTeams.get(position).selected = true;
        } else {
            checkBox.setChecked(false);
            act.myTeams.get(position).selected = false;
        }
        act.updateSelectionState();
    }
}
