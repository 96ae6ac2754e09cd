/*
 * Opens the team creation screen in update mode for the team at one list position. It waits for a
 * result under request code 104, so the selection screen can react when editing finishes.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity2;
import com.pelrorex.vijayibhawa.models.MyTeam;

public final class TeamEditClickListener implements View.OnClickListener {

    public final TeamSelectionActivity2 activity;
    public final int position;
    public TeamEditClickListener(TeamSelectionActivity2 activity, int position) {
        this.activity = activity;

        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is built, but the team is looked up in the
        // activity's current list at click time.
        MyTeam team = (MyTeam) activity.teams.get(position);
        Intent intent = new Intent((Context) activity, CreateTeamNewAcitvity.class);
        // isUpdate is sent as the int 1, so the receiver must read it as an int.
        intent.putExtra("isUpdate", 1);

        // The team object is passed whole as an extra, so MyTeam must be Parcelable or
        // Serializable for this overload to compile.
        intent.putExtra("myTeam", team);
        activity.startActivityForResult(intent, 104);
    }
}
