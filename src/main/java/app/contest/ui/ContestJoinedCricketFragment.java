/*
 * Loads and shows the current user's joined cricket contests in three tabs. onViewCreated shows
 * the tab strip and hides the no-match image. It then requests get_my_contest_v5.php for the
 * cricket sports index and stored user_id, and installs the pager at once so the tabs exist before
 * the reply. ApiHelper answers through onResponse, which clears the static cricket list on
 * ContestJoinedFragment, refills it from my_contest and rebuilds the pager with a fresh adapter.
 */
package app.contest.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.ContestJoined;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;

import app.listeners.TabPagerAdapter;

import app.matches.ui.JoinedMatchesFragment;
import app.matches.ui.ResultListFragment;

import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wallet.ContestJoinedFragment;

public final class ContestJoinedCricketFragment extends Fragment implements ResponseListener {


    /**
     * Assigned in onViewCreated; onResponse checks it for null, so a reply arriving before the
     * view exists only updates the list.
     */
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the other sport fragments; onViewCreated reads viewpager, tabs and img_no_match_found
        // from it.
        return inflater.inflate(R.layout.fragment_contest_joined_cricket, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setVisibility(View.VISIBLE);

        ImageView imgNoMatchFound = view.findViewById(R.id.img_no_match_found);
        imgNoMatchFound.setVisibility(View.GONE);

        String apiUrl = "get_my_contest_v5.php?";
        int sportsType = ApiConfig.getStateIndex("Cricket");
        Profile.getInstance();
        // With sports index 0 and user_id 42, apiUrl ends up as
        // get_my_contest_v5.php?sports_type=0&user_id=42.
        String requestParams = "sports_type=" + sportsType +
                "&user_id=" + AppHelper.getValue("user_id");
        apiUrl = apiUrl + requestParams;
        // onResponse parses only type 1, the same value passed here; any other type leaves the
        // list as it was.
        new ApiHelper(getActivity(), apiUrl, 1, "", true, this).execute();
        // Runs before the reply, so the three tabs appear immediately; onResponse later swaps this
        // adapter for a new one.
        setupViewPager(viewPager);
    }

    /**
     * Creates a TabPagerAdapter on the child fragment manager with Cricket pages: Upcoming (flag
     * 1), Live (flag 0) and Completed. Setting it replaces any earlier adapter. It is called from
     * onViewCreated and again after every response.
     */
    public final void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new JoinedMatchesFragment("Cricket", 1), "Upcoming");
        adapter.addFragment(new JoinedMatchesFragment("Cricket", 0), "Live");
        adapter.addFragment(new ResultListFragment("Cricket"), "Completed");
        viewPager.setAdapter(adapter);
    }

    @Override
    public final void onResponse(JSONObject response, int type) {

        if (type == 1) {

            try {
                // Cleared before parsing, so each reply replaces the list, and a failure partway
                // keeps only the rows read before it.
                ContestJoinedFragment.cricketContests.clear();

                JSONArray myContest = response.getJSONArray("my_contest");
                for (int i = 0; i < myContest.length(); i++) {

                    JSONObject data = myContest.getJSONObject(i);
                    String matchId = data.getString("match_id");
                    String team1Name = data.getString("team1");
                    String team1 = data.getString("team1_short_name");
                    String flag1 = data.getString("team1_logo");
                    String team2Name = data.getString("team2");
                    String team2 = data.getString("team2_short_name");
                    String flag2 = data.getString("team2_logo");
                    // Unlike the other sport parsers here, this one also reads display_time and
                    // lineup_status; a row missing either key throws JSONException and ends the
                    // loop there.
                    String displayTime = data.getString("display_time");
                    String seriesName = data.getString("series");
                    String runStatus = data.getString("status");
                    String strtTime = data.getString("start_dt");
                    String endTime = data.getString("end_dt");
                    String matchType = data.getString("match_type");
                    String lineupStatus = data.getString("lineup_status");
                    MatchItem item = new MatchItem(matchId, team1, team2, flag1, flag2, seriesName, strtTime);
                    item.displayTime = displayTime;
                    item.matchType = matchType;
                    item.lineupStatus = lineupStatus;
                    // The contest screens read the match status as seriesName (MyContestFragment, ContestViewActivity).
                    item.seriesName = item.status = runStatus;
                    // joined_count is text, so "2" becomes matchNumber 2. Non-numeric text raises
                    // NumberFormatException, which this catch does not cover.
                    item.matchNumber = Integer.parseInt(data.getString("joined_count"));
                    ContestJoined contest = new ContestJoined(item);
                    ContestJoinedFragment.cricketContests.add(contest);
                }
            } catch (JSONException e) {
                e.toString();
            }
        }

        // Null until onViewCreated has run; the pager is rebuilt even when parsing failed or type was not 1.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
    }
}
