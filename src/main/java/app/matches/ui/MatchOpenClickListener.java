/*
 * Opens the contest view for a live joined match. On click it publishes the match through
 * MainActivity.selectedMatch and the fragment's source through ApiConfig.statusMessage, then
 * starts ContestViewActivity with the match id and a from tag.
 */
package app.matches.ui;

import android.content.Intent;
import android.view.View;

import app.network2.ApiConfig;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.models.MatchItem;

public final class MatchOpenClickListener implements View.OnClickListener {
    public final JoinedMatchesFragment fragment;
    public final MatchItem match;

    public MatchOpenClickListener(JoinedMatchesFragment joinedMatchesFragment, MatchItem matchItem) {
        this.fragment = joinedMatchesFragment;
        this.match = matchItem;
    }

    @Override
    public final void onClick(View view) {
        JoinedMatchesFragment joinedMatchesFragment = this.fragment;
        // The static field is set before the intent is built because match_id is read back from
        // selectedMatch.
        MainActivity.selectedMatch = this.match;
        ApiConfig.statusMessage = joinedMatchesFragment.source;
        Intent intent = new Intent(joinedMatchesFragment.getActivity(), (Class<?>) ContestViewActivity.class);
        intent.putExtra("match_id", MainActivity.selectedMatch.matchId);
        intent.putExtra("from", "JoinedLiveFragment1");
        joinedMatchesFragment.startActivity(intent);
    }
}
