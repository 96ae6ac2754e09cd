/*
 * Opens MyTeamActivity from the contest view on tap.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.MyTeamActivity;

public final class OpenMyTeamClickListener implements View.OnClickListener {
    public final ContestViewActivity activity;

    public OpenMyTeamClickListener(ContestViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MyTeamActivity.class);
        // REQUEST is sent as the int 0, not as a string, so the receiver must read it as an int.
        i.putExtra("REQUEST", 0);
        activity.startActivity(i);
    }
}
