/*
 * Shows a short toast saying the join was cancelled, then dismisses the fragment's dialog, which
 * must already be set when the click arrives.
 */
package app.league;

import android.view.View;
import android.widget.Toast;

public final class JoinCancelClickListener implements View.OnClickListener {
    public final LeagueFragment fragment;
    public JoinCancelClickListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        Toast.makeText(this.fragment.getActivity(), "Contest joined cancelled.", Toast.LENGTH_SHORT).show();
        this.fragment.dialog.dismiss();
    }
}
