package app.listeners;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;

/**
 * Select-all box of the team selection screen. Checked, it selects the teams not joined yet, up
 * to maxCount of them; unchecked, it clears every selection. The count and rows are then redrawn.
 */
public final class SelectAllTeamsListener implements View.OnClickListener {
    public final TeamSelectionActivity activity;

    public SelectAllTeamsListener(TeamSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TeamSelectionActivity act = this.activity;
        int count = 0;
        for (int i = 0; i < act.myTeams.size(); i++) {
            MyTeam team = act.myTeams.get(i);
            team.selected = act.selectAllCheckBox.isChecked() && !team.exists && count < act.maxCount;
            if (team.selected) {
                count++;
            }
        }
        act.updateSelectionState();
        act.adapter.notifyDataSetChanged();
    }
}
