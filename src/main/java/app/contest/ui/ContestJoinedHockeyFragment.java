/*
 * Shows joined hockey contests as a three-page pager (Upcoming, Live, Completed). Through its
 * ResponseListener callback, it converts the my_contest array into ContestJoined entries in a
 * static list on ContestJoinedFragment. onViewCreated links tabs and pager and sets the hockey
 * coming-soon placeholder without installing any adapter, so the pages first appear when
 * onResponse runs. Each type-1 response clears the list and rebuilds it from the array. Any
 * response then replaces the adapter once the view is in place.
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
import com.vijayibhawa.R;

import app.listeners.TabPagerAdapter;

import app.matches.ui.JoinedMatchesFragment;
import app.matches.ui.ResultListFragment;

import app.network2.ApiConfig;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wallet.ContestJoinedFragment;

public class ContestJoinedHockeyFragment extends Fragment implements ResponseListener {


    /**
     * Set by onViewCreated; onResponse tests it for null so a response before view creation only
     * touches the list.
     */
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cricket layout, so it must define the viewpager, tabs and img_no_match_found
        // ids read in onViewCreated.
        return inflater.inflate(R.layout.fragment_contest_joined_cricket, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Tabs are taken from the pager's adapter, so the strip stays blank until onResponse
        // attaches one.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        ImageView imgNoMatchFound = view.findViewById(R.id.img_no_match_found);
        // The host activity is available here because onViewCreated is called only while the
        // fragment is attached.
        imgNoMatchFound.setBackground(getActivity().getDrawable(R.drawable.placeholder_hockey_coming_soon));

    }


    @Override
    public final void onResponse(JSONObject response, int type) {

        // Responses of another type skip parsing but still get a new adapter below.
        if (type == 1) {

            try {
                // Cleared before reading, so old entries never mix with new ones, and a
                // JSONException midway keeps only the rows already added.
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
                    String seriesName = data.getString("series");
                    String runStatus = data.getString("status");
                    String strtTime = data.getString("start_dt");
                    String endTime = data.getString("end_dt");
                    String matchType = data.getString("match_type");
                    MatchItem item = new MatchItem(matchId, team1, team2, flag1, flag2, seriesName, strtTime);
                    item.matchType = matchType;
                    item.status = runStatus;
                    // joined_count comes as a string; "4" gives matchNumber 4, while non-numeric
                    // text throws NumberFormatException, which the catch below does not handle.
                    item.matchNumber = Integer.parseInt(data.getString("joined_count"));
                    ContestJoined contest = new ContestJoined(item);
                    ContestJoinedFragment.cricketContests.add(contest);
                }

            } catch (JSONException e) {
                e.toString();
            }
        }

        // Null until onViewCreated has run; each response installs a fresh three-tab adapter, even after a
        // parse failure.
        if (viewPager != null) {
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            // ApiConfig.statusMessage is read on each response, so the Upcoming page gets whatever
            // it holds at that time.
            adapter.addFragment(new JoinedMatchesFragment(ApiConfig.statusMessage, 1), "Upcoming");
            adapter.addFragment(new JoinedMatchesFragment("Kabaddi", 0), "Live");
            adapter.addFragment(new ResultListFragment("Kabaddi"), "Completed");
            viewPager.setAdapter(adapter);
        }
    }
}
