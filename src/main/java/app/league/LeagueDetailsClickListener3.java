/*
 * On a click, asks the hosting NewLeagueActivity to fetch the winning breakup for the league
 * captured at construction. The fragment must be attached to a NewLeagueActivity, or the cast
 * fails.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueDetailsClickListener3 implements View.OnClickListener {
    public final LeagueListFragment fragment;
    public final LeagueDetails league;

    public LeagueDetailsClickListener3(LeagueListFragment fragment, LeagueDetails league) {
        this.fragment = fragment;
        this.league = league;
    }

    @Override
    public void onClick(View view) {
        ((NewLeagueActivity)this.fragment.getActivity()).fetchWinningBreakup(this.league);
    }
}
