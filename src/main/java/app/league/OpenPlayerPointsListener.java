/*
 * Opens NewPlayerPoints for the fragment's matchId and adds a time extra whose value depends on
 * which screen the fragment was opened from.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewPlayerPoints;

public final class OpenPlayerPointsListener implements View.OnClickListener {
        public final MyContestFragment fragment;

        public OpenPlayerPointsListener(final MyContestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View v) {
            final Intent intent;
            final String time;
            // The start date text is copied only when sourceTag matches JoinedLiveFragment1 or
            // ResultFragment, ignoring case; every other source sends an empty time.
            if (fragment.sourceTag.equalsIgnoreCase("JoinedLiveFragment1") || fragment.sourceTag.equalsIgnoreCase("ResultFragment")) {
                intent = new Intent(fragment.requireActivity(), NewPlayerPoints.class);
                intent.putExtra("match_id", fragment.matchId);
                time = fragment.view_list_tv_start_date_time.getText().toString();
            } else {
                intent = new Intent(fragment.requireActivity(), NewPlayerPoints.class);
                intent.putExtra("match_id", fragment.matchId);
                time = "";
            }
            intent.putExtra("time", time);
            fragment.startActivity(intent);
        }
    }
