/*
 * Dismisses whatever dialog the league fragment's dialog field holds at click time, not a dialog
 * fixed when the listener was built.
 */
package app.league;

import android.view.View;

public final class LeagueDialogDismissListener implements View.OnClickListener {

    public final LeagueFragment fragment;

    public LeagueDialogDismissListener(LeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
