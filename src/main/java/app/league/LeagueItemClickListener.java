/*
 * On a click, asks the hosting NewLeagueActivity to fetch the winning breakup for the captured
 * league. The ViewMoreLeagueFragment must be attached to a NewLeagueActivity, or the cast fails.
 */
package app.league;

import android.view.View;

import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class LeagueItemClickListener implements View.OnClickListener {
    public final ViewMoreLeagueFragment fragment;
    public final LeagueDetails league;

    public LeagueItemClickListener(ViewMoreLeagueFragment fragment, LeagueDetails league) {
        this.fragment = fragment;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        ((NewLeagueActivity) fragment.getActivity()).fetchWinningBreakup(this.league);
    }
}
