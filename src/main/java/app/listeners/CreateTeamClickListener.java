/*
 * Opens CreateTeamNewAcitvity for one team in TeamSelectionActivity2's list, unless the list
 * already has 25 or more teams, in which case it shows a snackbar and opens nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity2;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

import app.common.AppHelper;

public final class CreateTeamClickListener implements View.OnClickListener {
    public final TeamSelectionActivity2 activity;
    public final int index;

    public CreateTeamClickListener(TeamSelectionActivity2 activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TeamSelectionActivity2 activityObj = this.activity;
        try {
            // With 25 teams the check is true and nothing opens; with 24 the chosen team is sent
            // on.
            if (activityObj.teams.size() >= 25) {
                AppHelper.showSnackbar(this.activity.findViewById(R.id.main_content), this.activity.getString(R.string.prompt_create_teams));
                return;
            }
            MyTeam myTeam = (MyTeam) this.activity.teams.get(this.index);
            TeamSelectionActivity2 teamActivity = this.activity;
            Intent intent = new Intent(this.activity, CreateTeamNewAcitvity.class);
            // isUpdate is 0 and the team goes under myTeam; request code 104 tags the result
            // Android hands back to the activity's onActivityResult.
            intent.putExtra("isUpdate", 0);
            intent.putExtra("myTeam", myTeam);
            teamActivity.startActivityForResult(intent, 104);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
