/*
 * Opens the team editor for the team at a fixed list position, or shows a prompt when the user
 * already has 25 teams.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.common.AppHelper;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.MyTeamActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

public final class EditTeamClickListener implements View.OnClickListener {
    public final MyTeamActivity activity;
    public final int position;

    public EditTeamClickListener(MyTeamActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MyTeamActivity activity = this.activity;
        // The selection is stored before the limit check, so it changes even when the editor is
        // not opened.
        activity.selectedTeam = (MyTeam) activity.teams.get(position);
        if (activity.teams.size() < 25) {
            Intent intent = new Intent(activity, CreateTeamNewAcitvity.class);
            // isUpdate 1 and the selected team are passed to the editor, whose result returns
            // under request code 104.
            intent.putExtra("isUpdate", 1);
            intent.putExtra("myTeam", activity.selectedTeam);
            activity.startActivityForResult(intent, 104);
        } else {
            AppHelper.showSnackbar(activity.findViewById(R.id.main_content), activity.getString(R.string.prompt_create_teams));
        }
    }
}
