/*
 * Parses a joined-contests reply into ContestJoined items, one per match. onResponse handles
 * requestApi 1: it clears contests, builds a MatchItem for each entry of "contest_joined", then
 * builds a LeagueDetails for each league in that entry's array under key "0", linking each league
 * back to its match. onCreate only runs the base setup.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrorex.vijayibhawa.models.ContestJoined;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.vijayibhawa.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ResponseListener;

public class MyContestActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Holds ContestJoined items; it is cleared at the start of each parse, so it reflects one
     * reply at a time.
     */
    public final ArrayList contests = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contest_joined;
    }
    @Override
    public void onClick(final View view) {
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResponse(final JSONObject jsonObject, final int requestApi) {
        if (requestApi == 1) {
            try {
                // Clearing first means a JSONException partway through leaves only the matches
                // parsed before the failure, since the catch below does nothing.
                this.contests.clear();
                final JSONArray jsonArray = jsonObject.getJSONArray("contest_joined");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    final String string = jsonObject2.getString("match_id");
                    jsonObject2.getString("team1");
                    final String teamAShort = jsonObject2.getString("team1_short_name");
                    final String teamALogo = jsonObject2.getString("team1_logo");
                    jsonObject2.getString("team2");
                    final String teamBShort = jsonObject2.getString("team2_short_name");
                    final String teamBLogo = jsonObject2.getString("team2_logo");
                    final String leagueTitle = jsonObject2.getString("series");
                    final String leagueStatus = jsonObject2.getString("status");
                    final String matchStartTime = jsonObject2.getString("start_dt");
                    jsonObject2.getString("end_dt");
                    // The MatchItem constructor gets match_id, both short names, both logos,
                    // "series" and "start_dt". The match's "status" goes into seriesName on the
                    // next line.
                    MatchItem match = new MatchItem(string, teamAShort, teamBShort, teamALogo, teamBLogo, leagueTitle, matchStartTime);
                    match.seriesName=leagueStatus;
                    // Each match carries its leagues under the literal key "0"; a match without it
                    // throws and ends the whole parse.
                    final JSONArray jsonArray2 = jsonObject2.getJSONArray("0");
                    ArrayList leagueDetails = new ArrayList();
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        final JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
                        jsonObject3.getInt("joined_id");
                        final String timeCreated = jsonObject3.getString("joined_dt");
                        final int leagueId = jsonObject3.getInt("league_id");
                        jsonObject3.getInt("team_id");
                        jsonObject3.getString("team_name");
                        final String position = jsonObject3.getString("rank");
                        final String points = jsonObject3.getString("points");
                        final String seriesName = jsonObject3.getString("type");
                        final String matchTitle = jsonObject3.getString("name");
                        final String winningAmount = jsonObject3.getString("winning_amount");
                        final int spots = jsonObject3.getInt("contest_size");
                        final String totalWinners = jsonObject3.getString("winner");
                        final String entryFee = jsonObject3.getString("entry_fees");
                        final int maxTeams = jsonObject3.getInt("spot_left");
                        final boolean status = jsonObject3.getBoolean("is_joined");
                        final String category = jsonObject3.getString("status");
                        final String leagueType = jsonObject3.getString("invite_code");
                        // The arguments are, in order, league_id, match_id, "name", "type",
                        // "winning_amount", "winner", "entry_fees", "spot_left", "contest_size"
                        // and "is_joined". The local names do not match these keys, so go by the
                        // keys.
                        LeagueDetails league = new LeagueDetails(leagueId, string, matchTitle, seriesName, winningAmount, totalWinners, entryFee, maxTeams, spots, status);
                        league.points = points;
                        league.rank = position;
                        league.leagueType = leagueType;
                        league.joinedAt = timeCreated;
                        // Every league points back to the same MatchItem object, so a change to
                        // that match shows through all of its leagues.
                        league.match = match;
                        league.status = category;
                        leagueDetails.add(league);
                    }
                    // matchNumber holds the number of leagues parsed for the match; three entries
                    // under "0" give 3.
                    match.matchNumber = leagueDetails.size();
                    ContestJoined item = new ContestJoined();
                    item.match = match;
                    contests.add(item);
                }
            } catch (JSONException ex) {
            }
        }
    }
}
