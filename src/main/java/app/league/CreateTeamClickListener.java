/*
 * Click handler for a team row that opens the team creation screen seeded with the tapped team in
 * create mode (isUpdate 0), or shows a snackbar prompt instead once the fragment already holds 25
 * teams. The result returns to the fragment under request code 104.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import app.common.AppHelper;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

public final class CreateTeamClickListener implements View.OnClickListener {
    public final MyTeamFragment fragment;
    public final int position;

    public CreateTeamClickListener(MyTeamFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Assigned before the limit check, so selectedTeam changes even when only the snackbar is
        // shown.
        fragment.selectedTeam = (MyTeam) fragment.teams.get(position);
        // With 24 teams the screen opens; at 25 or more the prompt appears.
        if (fragment.teams.size() < 25) {
            Intent objIntent = new Intent(fragment.getActivity(), CreateTeamNewAcitvity.class);
            objIntent.putExtra("isUpdate", 0);
            objIntent.putExtra("myTeam", fragment.selectedTeam);
            fragment.startActivityForResult(objIntent, 104, null);
        } else {
            AppHelper.showSnackbar(fragment.getActivity().findViewById(R.id.main_content), fragment.getString(R.string.prompt_create_teams));
        }
    }
}
