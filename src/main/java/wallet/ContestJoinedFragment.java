/*
 * Builds a tabbed pager of joined-contest pages, one for each sport named in ApiConfig.stateNames,
 * and offers a static filter over the shared Cricket and Kabaddi contest lists. onCreateView
 * inflates the layout. onViewCreated then adds the pages in a fixed order (Cricket, Kabaddi,
 * Basketball, Football, Hockey), attaches the adapter, and only then sets each tab's icon and
 * label. Along the way it writes the static ApiConfig.statusMessage, and it registers a page
 * change listener last.
 */
package wallet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.contest.ui.ContestJoinedBasketballFragment;
import app.contest.ui.ContestJoinedCricketFragment;
import app.contest.ui.ContestJoinedFootballFragment;
import app.contest.ui.ContestJoinedHockeyFragment;
import app.contest.ui.ContestJoinedKabaddiFragment;
import app.listeners.FragmentTabPagerAdapter;
import app.listeners.PageChangeDispatcher;
import app.network2.ApiConfig;

import com.pelrorex.vijayibhawa.models.ContestJoined;
import com.pelrorex.vijayibhawa.utility.CustomTabLayout;
import com.vijayibhawa.R;

import java.util.ArrayList;

public class ContestJoinedFragment extends Fragment {

    /**
     * These three are assigned in onViewCreated and stay null until then.
     */
    public FragmentTabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public CustomTabLayout tabLayout;
    /**
     * Static, so every instance and every call to filterContestsBySport share the same two lists;
     * the references are final but their contents can change.
     */
    public static final ArrayList<ContestJoined> cricketContests = new ArrayList<>();
    public static final ArrayList<ContestJoined> kabaddiContests = new ArrayList<>();

    /**
     * Returns the match of each joined contest whose status (UPCOMING, LIVE) equals status, ignoring
     * case. Any sport other than Cricket or Kabaddi gives an empty list, and sportName must not be null.
     */
    public static ArrayList filterContestsBySport(String status, String sportName) {
        // Holds matches, not ContestJoined entries, and a match is added once per matching
        // contest: two joined contests on the same UPCOMING match put it in the list twice.
        ArrayList filteredContests = new ArrayList<>();
        Log.e("jdoe", sportName);

        // Check if it's Cricket
        if (sportName.equalsIgnoreCase("Cricket")) {
            Log.e("============================", sportName);
            for (int i = 0; i < cricketContests.size(); i++) {
                ContestJoined contest = cricketContests.get(i);
                // Each contest's match and its status must be non-null here, or the loop throws.
                if (contest.match.status.equalsIgnoreCase(status)) {
                    filteredContests.add(contest.match);
                }
            }
        } else if (sportName.equalsIgnoreCase("Kabaddi")) {
            Log.e("============================", sportName);
            for (int i = 0; i < kabaddiContests.size(); i++) {
                ContestJoined contest = kabaddiContests.get(i);
                if (contest.match.status.equalsIgnoreCase(status)) {
                    filteredContests.add(contest.match);
                }
            }
        }

        return filteredContests;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and the fragment manager adds
        // it to container.
        return inflater.inflate(R.layout.activity_contest_joined, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) view.findViewById(R.id.tabs);

        if (viewPager != null) {
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), 1);
            tabLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);

            if (ApiConfig.stateNames.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            }

            // With four or more names in stateNames, tab mode 0 is used; with three or fewer, mode
            // 1.
            if (ApiConfig.stateNames.size() > 3) {
                tabLayout.setTabMode(0);
            } else {
                tabLayout.setTabMode(1);
            }

            // stateNames is matched against upper-case names, so an entry "CRICKET" matches here
            // but "Cricket" would not.
            if (ApiConfig.stateNames.contains("Cricket".toUpperCase())) {
                // The sport is selected before the page is built. When both sports are present, Kabaddi
                // is selected last.
                ApiConfig.statusMessage = "Cricket";
                pagerAdapter.addFragment(new ContestJoinedCricketFragment(), "Cricket");
            }

            if (ApiConfig.stateNames.contains("Kabaddi".toUpperCase())) {
                ApiConfig.statusMessage = "Kabaddi";
                pagerAdapter.addFragment(new ContestJoinedKabaddiFragment(0), "Kabaddi");
            }

            if (ApiConfig.stateNames.contains("Basketball".toUpperCase())) {
                pagerAdapter.addFragment(new ContestJoinedBasketballFragment(), "Basketball");
            }

            if (ApiConfig.stateNames.contains("Football".toUpperCase())) {
                pagerAdapter.addFragment(new ContestJoinedFootballFragment(), "Football");
            }

            if (ApiConfig.stateNames.contains("Hockey".toUpperCase())) {
                pagerAdapter.addFragment(new ContestJoinedHockeyFragment(), "Hockey");
            }
            // A null tint leaves the icons set below in their own drawable colours.
            tabLayout.setTabIconTint(null);
            // Set a null icon tint
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive; from the middle of
            // five pages (position 2), all four others are within that limit.
            viewPager.setOffscreenPageLimit(3);
            pagerAdapter.notifyDataSetChanged();

            // Tabs are given icons and labels only after setAdapter, because getTabAt returns tabs
            // built from the adapter's pages.
            if (ApiConfig.stateNames.contains("Cricket".toUpperCase())) {
                tabLayout.getTabAt(0).setIcon(R.drawable.cricket);
                tabLayout.getTabAt(0).setText("Cricket");
            }

            if (ApiConfig.stateNames.contains("Kabaddi".toUpperCase())) {
                tabLayout.getTabAt(1).setIcon(R.drawable.kabaddi);
                tabLayout.getTabAt(1).setText("Kabaddi");
            }
            if (ApiConfig.stateNames.contains("Basketball".toUpperCase())) {
                tabLayout.getTabAt(2).setIcon(R.drawable.basketball);
                tabLayout.getTabAt(2).setText("Basketball");
            }

            if (ApiConfig.stateNames.contains("Football".toUpperCase())) {
                tabLayout.getTabAt(3).setIcon(R.drawable.football);
                tabLayout.getTabAt(3).setText("Football");
            }
            if (ApiConfig.stateNames.contains("Hockey".toUpperCase())) {
                tabLayout.getTabAt(4).setIcon(R.drawable.hockey);
                tabLayout.getTabAt(4).setText("Hockey");
            }
        }

        // Registered after the pages and tabs exist; the dispatcher receives this fragment and the
        // value 5.
        viewPager.addOnPageChangeListener(new PageChangeDispatcher(this, 5));


    }

}
