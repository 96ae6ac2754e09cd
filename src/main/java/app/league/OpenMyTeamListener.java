/*
 * Starts MyTeamActivity from the fragment's host activity, with the REQUEST extra set to 0.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MyTeamActivity;

public final class OpenMyTeamListener implements View.OnClickListener {
    public final MyContestFragment fragment;

    public OpenMyTeamListener(final MyContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        final Intent intent = new Intent(fragment.requireActivity(), MyTeamActivity.class);
        intent.putExtra("REQUEST", 0);
        fragment.startActivity(intent);
    }
}
