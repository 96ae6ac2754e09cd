package app.listeners;

import android.view.View;

import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;

public final class WinningBreakupListener implements View.OnClickListener {
    public final ViewMoreLeagueActivity activity;
    public final LeagueDetails league;

    public WinningBreakupListener(ViewMoreLeagueActivity activity, LeagueDetails league) {
        this.activity = activity;
        this.league = league;
    }

    @Override
    public void onClick(View v) {
        ViewMoreLeagueActivity activity = this.activity;
        // leagueId is sent under the name contest_id.
        String contestId = "" + this.league.leagueId;
        String params = "contest_id=" + contestId;
        // Parameters go into the endpoint path and the body is empty; the reply opens the prize
        // list of this contest over the screen.
        LeagueDetails league = this.league;
        ApiHelper apiHelper = new ApiHelper(activity, "get_winning_breakup_v5.php?" + params, 2, "", true,
                (response, code) -> NewLeagueActivity.showWinningBreakup(activity, league, response));
        apiHelper.execute();
    }
}
