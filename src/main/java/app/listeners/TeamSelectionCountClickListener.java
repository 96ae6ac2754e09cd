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
            activity.teams.get(j).selected = (!activity.teams.get(j).isJoined && activity.teams.get(j).selected);
        }

        for (int i = 0; i < activity.teams.size(); i++) {
            if (count < activity.maxCount) {
                activity.teams.get(i).selected = true;
                if (activity.selectAllCheckBox.isChecked()) {
                    if (!activity.teams.get(i).isJoined) {
                        if (activity.teams.get(i).selected) {
                            count++;
                            activity.teams.get(i).selected = true;
                        }
                    }
                } else {
                    activity.teams.get(i).selected = false;
                }
            } else {
                activity.selectionFull = true;
            }
        }

        activity.teamCountText.setText("  No. of Teams : " + count);
        activity.teamAdapter.d();
    }
}
