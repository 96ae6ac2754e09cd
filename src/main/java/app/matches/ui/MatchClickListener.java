/*
 * Click handler for one row of the joined-matches list. It records the fragment's source in
 * ApiConfig, then refuses the click with a short toast when the row's status text reads Timeout.
 * Otherwise it stores the row's match in MainActivity's static fields before starting
 * NewLeagueActivity.
 */
package app.matches.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.network2.ApiConfig;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.MatchItem;

public final class MatchClickListener implements View.OnClickListener {
    public final JoinedMatchesFragment adapter;
    /**
     * Index into the fragment's matches list, looked up at click time, so it must still be in
     * range then.
     */
    public final int position;
    public final TextView statusView;

    public MatchClickListener(JoinedMatchesFragment joinedMatchActivity, int position, TextView textView) {
        this.adapter = joinedMatchActivity;
        this.position = position;
        this.statusView = textView;
    }

    @Override
    public void onClick(View view) {
        JoinedMatchesFragment joinedMatchActivity = this.adapter;
        // Runs before the Timeout check, so it is set even for refused clicks.
        ApiConfig.statusMessage = joinedMatchActivity.source;

        MatchItem matchItem = (MatchItem) joinedMatchActivity.matches.get(this.position);
        if (this.statusView.getText().toString().equalsIgnoreCase("Timeout")) {
            Toast.makeText(joinedMatchActivity.getActivity(), "Match Timeout", Toast.LENGTH_SHORT).show();
            return;
        }
        MainActivity.selectedMatch = matchItem;
        MainActivity.lastSearchText = matchItem.matchId;
        joinedMatchActivity.startActivity(new Intent(joinedMatchActivity.getActivity(), NewLeagueActivity.class));
    }

}
