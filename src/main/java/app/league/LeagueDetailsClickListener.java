/*
 * Forwards a click to the static MyContestFragment.openLeagueDetails, passing the fragment and the
 * LeagueDetails captured at construction, so each row opens its own league.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueDetailsClickListener implements View.OnClickListener {
        public final MyContestFragment fragment;
        public final LeagueDetails details;

        public LeagueDetailsClickListener(final MyContestFragment fragment, final LeagueDetails details) {
            this.fragment = fragment;
            this.details = details;
        }

        @Override
        public void onClick(final View v) {
            MyContestFragment.openLeagueDetails(fragment, details);
        }
    }
