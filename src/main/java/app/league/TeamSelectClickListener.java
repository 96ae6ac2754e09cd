/*
 * On a tap, records the team's name and opens TeamSelectionActivity. It passes the fragment's
 * type, slab id and league id, the tapped team's id, and a match id taken from
 * MainActivity.lastSearchText; the reply returns to the fragment under request code 11.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.vijayibhawa.R;

public final class TeamSelectClickListener implements View.OnClickListener {
    public final JoinedTeamsFragment fragment;
    public final MyTeam team;

    public TeamSelectClickListener(JoinedTeamsFragment fragment, MyTeam team) {
        this.fragment = fragment;
        this.team = team;
    }

    @Override
    public void onClick(View v) {
        // Static, so the name is shared by every JoinedTeamsFragment instance.
        JoinedTeamsFragment.defaultName = this.team.teamName;
        Intent objIntent = new Intent(fragment.requireActivity(), TeamSelectionActivity.class);
        objIntent.putExtra("type", fragment.type);
        objIntent.putExtra("slab_id", fragment.slabId);
        objIntent.putExtra("joined_Id", team.id);
        // String concatenation sends these as String extras; a null value arrives as "null".
        objIntent.putExtra("league_id", "" + fragment.leagueDetails.leagueId);
        objIntent.putExtra("match_id", "" + MainActivity.lastSearchText);
        fragment.startActivityForResult(objIntent, 11, null);
        // Called right after startActivity so the slide animation applies to this transition.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
