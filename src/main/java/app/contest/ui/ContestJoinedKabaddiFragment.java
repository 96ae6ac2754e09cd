/*
 * Fetches and shows the user's joined kabaddi contests in three tabs. onViewCreated shows the tab
 * strip and sets, then hides, the kabaddi placeholder. It then requests get_my_contest_v5.php for
 * the kabaddi sports index and stored user_id, and installs the pager at once. onResponse, the
 * ApiHelper callback, clears and refills the static kabaddi list on ContestJoinedFragment from the
 * my_contest array. It then rebuilds the pager, so new tab pages are created after the list
 * changes.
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

public class ContestJoinedKabaddiFragment extends Fragment implements ResponseListener {


    /**
     * Assigned in onViewCreated; onResponse skips the pager rebuild while it is null.
     */
    public ViewPager viewPager;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public ContestJoinedKabaddiFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup bundle, Bundle savedInstanceState) {
        // Shares the cricket layout, which must define the viewpager, tabs and img_no_match_found
        // ids read in onViewCreated.
        return inflater.inflate(R.layout.fragment_contest_joined_cricket, bundle, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // 0 is the value of TabLayout.GRAVITY_FILL, so the tabs share the full width.
        tabLayout.setTabGravity(0);
        tabLayout.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_no_match_found);
        imageView.setBackground(getActivity().getDrawable(R.drawable.placeholder_kabaddi_coming_soon));
        // Hidden right after its background is set, so the placeholder shows only if something
        // later makes it visible.
        imageView.setVisibility(View.GONE);
        int sportsType = ApiConfig.getStateIndex("Kabaddi");
        Profile.getInstance();
        String params = "sports_type=" + sportsType +
                "&user_id=" + AppHelper.getValue("user_id");
        // With sports index 3 and user_id 42 this gives
        // get_my_contest_v5.php?sports_type=3&user_id=42.
        String str = "get_my_contest_v5.php?" + params;
        // Type 1 is the only value onResponse parses, and this fragment receives the callback.
        new ApiHelper(getActivity(), str, 1, "", true, (ResponseListener) this).execute();
        setupViewPager(viewPager);
    }

    /**
     * Builds a fresh adapter with Kabaddi pages, Upcoming (flag 1), Live (flag 0) and Completed,
     * and sets it, replacing any earlier adapter. It is called once from onViewCreated and again
     * on every response.
     */
    public final void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new JoinedMatchesFragment("Kabaddi", 1), "Upcoming");
        adapter.addFragment(new JoinedMatchesFragment("Kabaddi", 0), "Live");
        adapter.addFragment(new ResultListFragment("Kabaddi"), "Completed");
        viewPager.setAdapter(adapter);
    }

    @Override
    public final void onResponse(JSONObject response, int type) {

        if (type == 1) {

            try {
                // Cleared before parsing, so each reply replaces the list, and a failure partway
                // leaves only the rows read before it.
                ContestJoinedFragment.kabaddiContests.clear();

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
                    // The contest screens read the match status as seriesName (MyContestFragment, ContestViewActivity).
                    item.seriesName = item.status = runStatus;
                    // joined_count is text, so "6" becomes matchNumber 6; non-numeric text throws
                    // NumberFormatException, which this catch does not cover.
                    item.matchNumber = Integer.parseInt(data.getString("joined_count"));
                    ContestJoined contest = new ContestJoined(item);
                    ContestJoinedFragment.kabaddiContests.add(contest);
                }

            } catch (JSONException e) {
                e.toString();
            }
        }
        // The field is null until onViewCreated has run; the pager is rebuilt even when parsing failed.
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
    }

    /**
     * The int is not stored, so this yields the same state as the no-argument constructor.
     */
    public ContestJoinedKabaddiFragment(int i) {}
}
