/*
 * Closes the leaderboard info Dialog passed in at construction when the dismiss icon it is set on
 * is clicked.
 */
package app.league;

import android.app.Dialog;
import android.view.View;

public final class LeaderboardInfoDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public LeaderboardInfoDismissListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
