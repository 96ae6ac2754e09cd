package app.listeners;

import android.view.View;

import androidx.fragment.app.k_2;

import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.ViewMoreLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.google.android.recaptcha.internal.a_2;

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
        // Parameters go into the endpoint path and the body is empty; the response goes to a k_2
        // built with the activity and 7.
        ApiHelper apiHelper = new ApiHelper(activity, a_2.j("get_winning_breakup_v5.php?", params), 2, "", true, new k_2(activity, 7));
        apiHelper.execute();
    }
}
