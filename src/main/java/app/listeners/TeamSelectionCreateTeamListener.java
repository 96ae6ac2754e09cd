/*
 * Click listener in team selection that opens the team editor, seeded with the team at a fixed
 * list position. Once the list holds 25 teams, it shows a snackbar instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

import app.common.AppHelper;

public final class TeamSelectionCreateTeamListener implements View.OnClickListener {
    public final TeamSelectionActivity activity;
    public final int position;

    public TeamSelectionCreateTeamListener(TeamSelectionActivity teamselectionactivity, int position) {
        this.activity = teamselectionactivity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TeamSelectionActivity act = this.activity;
        try {
            // With 24 teams the editor opens; with 25 or more the snackbar prompt is shown
            // instead.
            if (act.myTeams.size() < 25) {
                // position must index myTeams. An out-of-range position throws, the exception is
                // caught below, and the click does nothing.
                MyTeam myTeam = act.myTeams.get(this.position);
                Intent intent = new Intent(act, CreateTeamNewAcitvity.class);
                intent.putExtra("isUpdate", 0);
                intent.putExtra("myTeam", myTeam);
                // The editor's result returns to the activity's onActivityResult under request
                // code 104.
                act.startActivityForResult(intent, 104);
            } else {
                AppHelper.showSnackbar(act.findViewById(R.id.main_content), act.getString(R.string.prompt_create_teams));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
