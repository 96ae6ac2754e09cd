package app.league;

import android.view.View;

/**
 * Closes whatever dialog the LeagueFragment holds at click time, not one fixed at construction.
 */
public final class DismissClickListener2 implements View.OnClickListener {

    public final LeagueFragment fragment;

    public DismissClickListener2(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
