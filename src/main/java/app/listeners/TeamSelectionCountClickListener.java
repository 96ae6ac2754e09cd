/*
 * Rebuilds every team's selected flag from the activity's select-all checkbox and shows how many
 * teams are counted. Joined teams are cleared first. Then, while fewer than maxCount teams are
 * counted, each team is marked selected when the box is checked, counting only teams that are not
 * joined, or unmarked when the box is clear. Once the limit is hit, selectionFull is set and later
 * teams keep the flags left by the first loop.
 */
package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity2;
import com.pelrorex.vijayibhawa.models.MyTeam;

public final class TeamSelectionCountClickListener implements View.OnClickListener {


    public final TeamSelectionActivity2 activity;

    public TeamSelectionCountClickListener(TeamSelectionActivity2 activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectionFull = false;
        int count = 0;
        // Keep a team selected only if it is selected and not already joined
        for (int j = 0; j < activity.teams.size(); j++) {
            ((MyTeam) activity.teams.get(j)).selected = (!((MyTeam) activity.teams.get(j)).exists && ((MyTeam) activity.teams.get(j)).selected);
        }

        // Example: maxCount 2, box checked, teams [joined, free, free, free]. Team 0 is marked but
        // not counted, and teams 1 and 2 bring count to 2. Team 3 then finds the limit reached, so
        // selectionFull becomes true and its flag stays as the first loop left it.
        for (int i = 0; i < activity.teams.size(); i++) {
            if (count < activity.maxCount) {
                ((MyTeam) activity.teams.get(i)).selected = true;
                if (activity.selectAllCheckBox.isChecked()) {
                    if (!((MyTeam) activity.teams.get(i)).exists) {
                        if (((MyTeam) activity.teams.get(i)).selected) {
                            count++;
                            ((MyTeam) activity.teams.get(i)).selected = true;
                        }
                    }
                } else {
                    ((MyTeam) activity.teams.get(i)).selected = false;
                }
            } else {
                activity.selectionFull = true;
            }
        }

        // Shows the count after a leading double space, e.g. "  No. of Teams : 2".
        activity.teamCountText.setText("  No. of Teams : " + count);
        // Redraws the rows so their checkboxes follow the new flags.
        activity.teamAdapter.notifyDataSetChanged();
    }
}
