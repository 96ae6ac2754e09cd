/*
 * Opens the contest view for a finished match. On click it stores the match in
 * MainActivity.selectedMatch and the list's sportType in ApiConfig.statusMessage, then starts
 * ContestViewActivity with from set to ResultFragment and the match id.
 */
package app.matches.ui;

import android.content.Intent;
import android.view.View;

import app.network2.ApiConfig;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.models.MatchItem;

public final class ResultClickListener implements View.OnClickListener {
    public final ResultListFragment fragment;
    public final MatchItem match;

    public ResultClickListener(ResultListFragment resultListFragment, MatchItem matchItem) {
        this.fragment = resultListFragment;
        this.match = matchItem;
    }

    @Override
    public final void onClick(View view) {
        ResultListFragment resultListFragment = this.fragment;
        // The hand-off matches the joined-match listener, except that the status message comes
        // from the result list's sportType.
        MainActivity.selectedMatch = this.match;
        ApiConfig.statusMessage = resultListFragment.sportType;
        Intent intent = new Intent(resultListFragment.getActivity(), (Class<?>) ContestViewActivity.class);
        intent.putExtra("from", "ResultFragment");
        intent.putExtra("match_id", MainActivity.selectedMatch.matchId);
        resultListFragment.startActivity(intent);
    }
}
