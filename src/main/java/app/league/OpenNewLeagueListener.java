/*
 * Starts NewLeagueActivity from the fragment on each click, with no extras; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.league;

import android.content.Intent;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;

public final class OpenNewLeagueListener implements View.OnClickListener {
        public final MyContestFragment fragment;

        public OpenNewLeagueListener(final MyContestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(final View v) {
            fragment.startActivity(new Intent(fragment.requireActivity(), NewLeagueActivity.class));
        }
    }
