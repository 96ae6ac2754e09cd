/*
 * On click, opens a Dialog without a title from the dialog_leaderboard_info layout, showing the
 * leaderboard's description, with its dismiss icon wired to LeaderboardInfoDismissListener.
 */
package app.league;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.vijayibhawa.models.Leaderboard;
import com.vijayibhawa.R;

public final class LeaderboardInfoListener implements View.OnClickListener {
        public final LeaderboardFragment fragment;
        public final Leaderboard leaderboard;

        public LeaderboardInfoListener(final LeaderboardFragment fragment, final Leaderboard leaderboard) {
            this.fragment = fragment;
            this.leaderboard = leaderboard;
        }

        @Override
        public void onClick(final View v) {
            final String message = leaderboard.description;
            final Dialog dialog = new Dialog(fragment.getActivity());
            // Window features must be requested before setContentView; requesting one afterwards
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final ImageView dismissButton;
            dialog.setContentView(R.layout.dialog_leaderboard_info);
            // Views are looked up only after setContentView, because before it the dialog has no
            // content to search and findViewById finds nothing.
            dismissButton = (ImageView) dialog.findViewById(R.id.dismiss);
            dismissButton.setOnClickListener(new LeaderboardInfoDismissListener(dialog));
            final TextView titleTextView = (TextView) dialog.findViewById(R.id.more_Info_tv);
            titleTextView.setText(message);
            dialog.show();
        }
    }
