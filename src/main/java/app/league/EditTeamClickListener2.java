package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;

import java.util.ArrayList;

/**
 * Opens CreateTeamNewAcitvity in update mode for the previewed team, under request code 104.
 */
public final class EditTeamClickListener2 implements View.OnClickListener {

    public final PreviewFragment activity;

    public EditTeamClickListener2(PreviewFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ArrayList backStack = activity.q().getSupportFragmentManager().d;

            // K runs only when list d is non-null and non-empty. Any exception is logged, and then
            // the activity is not started.
            if ((backStack != null) && (backStack.size() > 0)) {
                activity.q().getSupportFragmentManager().K();
            }
            Intent intent = new Intent(activity.q(), CreateTeamNewAcitvity.class);
            intent.putExtra("isUpdate", 1);
            intent.putExtra("myTeam", activity.team);
            activity.n0(intent, 104, null);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
