/*
 * Shows the finished matches of one sport, taken from the joined-contest lists held statically by
 * ContestJoinedFragment. The sport travels through the fragment's arguments, so onCreate can read
 * it back after the system recreates the fragment. onViewCreated filters the contests into matches
 * and hands them to a RecyclerItemAdapter, which calls back into bindItem for each row. Each bound
 * row opens a ResultClickListener on click.
 */
package app.matches.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelrorex.vijayibhawa.models.ContestJoined;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import wallet.ContestJoinedFragment;

public final class ResultListFragment extends Fragment implements ItemBinder {
    /**
     * Only "Cricket" and "Kabaddi", in any letter case, yield rows; any other value leaves the
     * list empty, and null makes onViewCreated throw NullPointerException.
     */
    public String sportType;
    /**
     * Scratch value shared by both logo loads in bindItem and overwritten by each.
     */
    public URI imageUri;
    public ArrayList matches = new ArrayList();
    public RecyclerItemAdapter adapter;
    public RecyclerView recyclerView;

    /** For the system, which restores the fragment with the sport kept in its arguments. */
    public ResultListFragment() {
    }

    /**
     * Stores the sport both in the field and in the arguments, where onCreate reads it again.
     */
    public ResultListFragment(String str) {
        this.sportType = str;
        Bundle args = new Bundle();
        args.putString("sportType", str);
        setArguments(args);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when no arguments were set.
        this.sportType = requireArguments().getString("sportType");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_result, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.matches.clear();
        ArrayList arrayList = ContestJoinedFragment.cricketContests;
        ArrayList arrayList2 = new ArrayList();
        String str = this.sportType;
        // For example, a contest whose match status is "Finish" adds its match, while "LIVE" or
        // "upcoming" adds nothing.
        if (str.equalsIgnoreCase("Cricket")) {
            for (int i = 0; i < ContestJoinedFragment.cricketContests.size(); i++) {
                ContestJoined contestJoined = (ContestJoined) ContestJoinedFragment.cricketContests.get(i);

                // Any status other than "Upcoming" or "Live", in any letter case, counts as a
                // result.
                if (!contestJoined.match.status.equalsIgnoreCase("Upcoming") && !contestJoined.match.status.equalsIgnoreCase("Live")) {
                    // Matches are not de-duplicated: two joined contests on the same match give
                    // two rows.
                    arrayList2.add(contestJoined.match);
                }
                
            }
         }
        else if (str.equalsIgnoreCase("Kabaddi")) {
            for (int i = 0; i < ContestJoinedFragment.kabaddiContests.size(); i++) {
                ContestJoined contestJoined = (ContestJoined) ContestJoinedFragment.kabaddiContests.get(i);
               
                if (!contestJoined.match.status.equalsIgnoreCase("Upcoming") && !contestJoined.match.status.equalsIgnoreCase("Live")) {
                    arrayList2.add(contestJoined.match);
                }
               
            }
          }
        // Replaces rather than fills the list, so the adapter built below and bindItem both see
        // this new list.
        this.matches = arrayList2;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.result_no_match);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.live_swipe_refersh_layout);
        swipeRefreshLayout.setEnabled(false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.cust_list_query);
        ArrayList arrayList3 = this.matches;
        getActivity();
        this.adapter = new RecyclerItemAdapter(arrayList3, R.layout.view_list_match_joined, this, 1);
        RecyclerView recyclerView = this.recyclerView;
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        // The no-match panel is only ever made visible here, never hidden again.
        if (this.matches.size() < 1) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bindItem(View view, List list, int position, int i2) {
        // Reads from this.matches by position, the same list given to the adapter, rather than
        // from the list passed in.
        MatchItem matchItem = (MatchItem) this.matches.get(position);
        TextView textView = (TextView) view.findViewById(R.id.view_list_tv_series_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.view_list_img_team1);
        TextView textView2 = (TextView) view.findViewById(R.id.view_list_tv_team1name);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.view_list_img_team2);
        TextView textView3 = (TextView) view.findViewById(R.id.view_list_tv_team2name);
        TextView textView4 = (TextView) view.findViewById(R.id.lineOut);
        TextView textView5 = (TextView) view.findViewById(R.id.display_time);
        TextView textView6 = (TextView) view.findViewById(R.id.score1);
        // Throws NullPointerException on a null entry before any view gets its text.
        matchItem.getClass();
        // Scores and team count are cleared on every bind, so a reused row shows none of them.
        textView6.setText(null);
        ((TextView) view.findViewById(R.id.score2)).setText(null);
        textView5.setText(matchItem.displayTime);
        ((TextView) view.findViewById(R.id.teamCount)).setText(null);
        textView4.setVisibility(View.GONE);
        TextView textview = (TextView) view.findViewById(R.id.view_list_tv_start_date_time);
        textview.setCompoundDrawables(null, null, null, null);
        ((TextView) view.findViewById(R.id.match_type)).setText(matchItem.matchType);

        // A null or malformed logo URL throws MalformedURLException and leaves imageUri null, so
        // Glide gets a null model and the row shows the placeholder icon set as error image.
        try {
            URL url = new URL(matchItem.team1LogoUrl);
            imageUri = url.toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
            imageUri = null;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(imageUri == null ? null : imageUri.toString()).error(R.drawable.place_holder_icon))
                .placeholder(R.drawable.place_holder_icon)).into(imageView);
        // imageUri is set afresh here, so the first logo's value never carries into the second
        // load.
        try {
            URL url2 = new URL(matchItem.team2LogoUrl);
            imageUri = url2.toURI();
        } catch (URISyntaxException | MalformedURLException e2) {
            e2.printStackTrace();
            imageUri = null;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(imageUri == null ? null : imageUri.toString()).error(R.drawable.place_holder_icon))
                .placeholder(R.drawable.place_holder_icon)).into(imageView2);

        textView.setText(matchItem.seriesTitle);
        textView2.setText(matchItem.team1ShortName);
        textView3.setText(matchItem.team2ShortName);
        // Status "finish" in any case shows "Completed" in green and makes display_time visible;
        // any other status is shown as it stands in a fixed color, with display_time's visibility
        // left unchanged.
        if (matchItem.status.equalsIgnoreCase("finish")) {
            textView5.setVisibility(View.VISIBLE);
            textview.setText("Completed");
            textview.setTextColor(getActivity().getResources().getColor(R.color.green));
        } else {
            textview.setText(matchItem.status);
            textview.setTextColor(ColorStateList.valueOf(-65536));
        }

        ((TextView) view.findViewById(R.id.view_list_tv_contest_joined)).setText("" + matchItem.matchNumber);
        // Each bind sets a new listener holding this row's match, replacing the one from the row's
        // earlier use.
        view.setOnClickListener(new ResultClickListener(this, matchItem));
    }
}
