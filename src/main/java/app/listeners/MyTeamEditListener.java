/*
 * Opens the team editor in update mode for the team at a fixed list position, and waits for its
 * result under request code 104.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.MyTeamActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;

public final class MyTeamEditListener implements View.OnClickListener {
    private final MyTeamActivity activity;
    private final int position;

    public MyTeamEditListener(MyTeamActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built, so it must still index activity.teams
        // at click time or get throws. The chosen team is also kept in the activity's selectedTeam
        // field.
        activity.selectedTeam = (MyTeam) activity.teams.get(position);
        Intent intent = new Intent(activity, CreateTeamNewAcitvity.class);
        intent.putExtra("isUpdate", 1);
        intent.putExtra("myTeam", activity.selectedTeam);
        activity.startActivityForResult(intent, 104);
    }
}
