package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;

/**
 * Edit icon of a team row: opens the team builder on that team with isUpdate 1; the result
 * comes back to the activity with request code 104.
 */
public final class EditTeamListener implements View.OnClickListener {
    public final TeamSelectionActivity activity;
    public final int position;

    public EditTeamListener(TeamSelectionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TeamSelectionActivity act = this.activity;
        MyTeam team = act.myTeams.get(this.position);
        Intent intent = new Intent(act, CreateTeamNewAcitvity.class);
        intent.putExtra("isUpdate", 1);
        intent.putExtra("myTeam", team);
        act.startActivityForResult(intent, 104);
    }
}
