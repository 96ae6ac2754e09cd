/*
 * Opens the team creation screen in update mode (isUpdate 1) for the team at the given position,
 * with no team-count limit. It uses the same request code 104 as the create path, so both return
 * to the same result handling.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.models.MyTeam;

public final class EditTeamClickListener implements View.OnClickListener {
    public final MyTeamFragment fragment;
    public final int position;

    public EditTeamClickListener(MyTeamFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position indexes fragment.teams at click time, so it must still be valid then.
        this.fragment.selectedTeam = (MyTeam) fragment.teams.get(position);
        Intent objIntent = new Intent(fragment.getActivity(), CreateTeamNewAcitvity.class);
        objIntent.putExtra("isUpdate", 1);
        objIntent.putExtra("myTeam", fragment.selectedTeam);
        fragment.startActivityForResult(objIntent, 104, null);
    }
}
