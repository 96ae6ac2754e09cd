/*
 * Lists the user's joined matches in one of two modes chosen by type: live (0) or upcoming (any
 * other value). Each mode has its own layout, empty-state view and row binding. The constructor
 * stores source and type in the arguments and onCreate reads them back. onCreateView inflates the
 * mode's layout, and onViewCreated loads the filtered matches from ContestJoinedFragment and
 * attaches a RecyclerItemAdapter that calls bindItem for each row. In upcoming mode every row
 * subscribes a countdown observer to a shared subject, and disposables collects these so
 * onDestroyView can end them; live mode replaces that set with the join button.
 */
package app.matches.ui;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.events.ObservableSubject;
import app.observers.ResultObserver;
import app.ui.TaggedHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.vijayibhawa.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import wallet.ContestJoinedFragment;

public final class JoinedMatchesFragment extends Fragment implements ItemBinder {

    /**
     * Sport or category key passed to filterContestsBySport and, when a live row is clicked,
     * copied into ApiConfig.statusMessage.
     */
    public String source;
    public RecyclerItemAdapter adapter;
    /**
     * Scratch value reused for both team logos in bindItem. It is set to null when a logo string
     * fails to parse, and that logo's load is then skipped.
     */
    public URI imageUri;
    public LinearLayout noMatchView;
    // holds the join button in live mode, the subscriptions otherwise
    public Object disposables;

    /**
     * Rows shown by the adapter; each onViewCreated replaces the reference rather than refilling
     * the list.
     */
    public ArrayList matches;
    public RecyclerView matchList;

    /**
     * The swipe gesture is switched off in both modes; in upcoming mode this layout is hidden
     * along with the list when there are no matches.
     */
    public SwipeRefreshLayout refreshLayout;
    // 0 shows live matches, any other value upcoming ones
    public int type;

    /** For the system, which restores the fragment with its source and type kept in its arguments. */
    public JoinedMatchesFragment() {
        // A restored instance starts with null and 0 here; onCreate then overwrites both from the
        // saved arguments.
        this(null, 0);
    }

    public JoinedMatchesFragment(String source, int type) {
        this.type = type;

        matches =  new ArrayList();
        disposables = new CompositeDisposable();
        this.source = source;
        // The values live in the arguments so they survive the system recreating the fragment,
        // which goes through the no-argument constructor.
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // Reads back the values the constructor stored, which is how a restored fragment gets its
        // real source and type; requireArguments throws if no arguments were set. Both switch
        // branches call super the same way.
        source = requireArguments().getString("source");
        type = requireArguments().getInt("type");
        switch (this.type) {
            case 0:
                super.onCreate(savedInstanceState);
                return;
            default:
                super.onCreate(savedInstanceState);
                return;
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        switch (this.type) {
            case 0:
                // In the live layout the join button's only action is the test toast.
                View view = inflater.inflate(R.layout.fragment_live, container, false);
                JoinedMatchesFragment joinedMatchesFragment = JoinedMatchesFragment.this;
                Button button = view.findViewById(R.id.join_contest);
                // Overwrites the CompositeDisposable with the button, so in live mode
                // onDestroyView finds nothing to clear.
                joinedMatchesFragment.disposables = button;

                button.setOnClickListener(new TestClickListener(JoinedMatchesFragment.this));
                return view;
            default:
                return inflater.inflate(R.layout.fragment_upcoming, container, false);
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        switch (this.type) {
            case 0:
                // Empties the list held until now before the reference is swapped, so the adapter
                // built below sees only the freshly filtered matches.
                matches.clear();
                // Only matches with status LIVE for this source, as filtered by
                // ContestJoinedFragment.
                matches = ContestJoinedFragment.filterContestsBySport("LIVE", source);

                refreshLayout = view.findViewById(R.id.live_swipe_refersh_layout);
                refreshLayout.setEnabled(false);
                noMatchView = view.findViewById(R.id.live_no_match);
                matchList = view.findViewById(R.id.cust_list_query);
                getActivity();
                // The adapter calls back into bindItem for each row; both modes use the same row
                // layout.
                adapter = new RecyclerItemAdapter(matches, R.layout.view_list_match_joined, JoinedMatchesFragment.this, 1);
                getActivity();
                matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                matchList.setHasFixedSize(true);
                matchList.setAdapter(adapter);

                // The empty view is only switched on here; when there are matches, its visibility
                // stays as the layout declares it.
                if (matches.size() < 1) {
                    noMatchView.setVisibility(View.VISIBLE);
                }
                break;

            default:
                matches.clear();
                matches = ContestJoinedFragment.filterContestsBySport("UPCOMING", source);

                refreshLayout = view.findViewById(R.id.upcoming_swipe_refersh_layout);
                refreshLayout.setEnabled(false);
                noMatchView = view.findViewById(R.id.upcoming_no_match);
                matchList = view.findViewById(R.id.cust_list_query);
                getActivity();
                adapter = new RecyclerItemAdapter(matches, R.layout.view_list_match_joined, JoinedMatchesFragment.this, 1);
                getActivity();
                matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                matchList.setHasFixedSize(true);
                matchList.setAdapter(adapter);
                // Upcoming mode toggles both views: zero matches shows the empty view and hides
                // the list container, otherwise the reverse.
                if (matches.size() < 1) {

                    noMatchView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);

                } else {
                    noMatchView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                Log.e("JoinedUpcomingFragment", "::::Upcoming Cricket");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Only upcoming mode still holds a CompositeDisposable. Clearing it disposes every
        // countdown observer that bindItem added, so none keeps updating a detached view.
        if (disposables instanceof CompositeDisposable) {
            ((CompositeDisposable) disposables).clear();
        }
        super.onDestroyView();
    }

    @Override
    public void bindItem(View holder, List dataList, int layoutId, int position) {
        switch (this.type) {
            case 0:
                MatchItem match = (MatchItem) matches.get(layoutId);
                TextView tv_match_serise_jol = (TextView) holder.findViewById(R.id.view_list_tv_series_name);
                ImageView img_team1 = (ImageView) holder.findViewById(R.id.view_list_img_team1);
                TextView tv_match_team1_name = (TextView) holder.findViewById(R.id.view_list_tv_team1name);
                ImageView img_team2 = (ImageView) holder.findViewById(R.id.view_list_img_team2);
                TextView tv_match_team2_name = (TextView) holder.findViewById(R.id.view_list_tv_team2name);
                TextView time_format_livesche = (TextView) holder.findViewById(R.id.time_format);
                TextView lineOut = holder.findViewById(R.id.lineOut);
                // Live rows hide the lineup marker and blank the score and team-count texts, so a
                // recycled row shows no earlier values there.
                lineOut.setVisibility(View.GONE);
                TextView tv_match_start_texview = holder.findViewById(R.id.view_list_tv_start_date_time);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_dot_green);
                tv_match_start_texview.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                TextView matchType = holder.findViewById(R.id.match_type);
                TextView score1 = holder.findViewById(R.id.score1);
                score1.setText(null);

                TextView score2 = holder.findViewById(R.id.score2);
                score2.setText(null);

                TextView teamCount = holder.findViewById(R.id.teamCount);
                teamCount.setText(null);
                matchType.setText(match.matchType);

                // Converting through URL and then URI rejects a bad logo string. A null value or
                // one with no scheme throws MalformedURLException, imageUri becomes null and Glide
                // is not called, so the image view keeps whatever it showed before.
                try {
                    imageUri = new URL(match.team1LogoUrl).toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                    imageUri = null;
                }

                if (imageUri != null) {
                    // Glide shows the placeholder icon while loading and the same icon if the load
                    // fails.
                    RequestBuilder<Drawable> requestCreator = Glide.with(getActivity()).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon);

                    requestCreator.into(img_team1);
                }

                // imageUri is reassigned for the second logo, so a failure on team 1 does not stop
                // team 2 from loading.
                try {
                    imageUri = new URL(match.team2LogoUrl).toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                    imageUri = null;
                }
                if (imageUri != null) {
                    RequestBuilder<Drawable> requestCreator1 = Glide.with(getActivity()).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon);

                    requestCreator1.into(img_team2);
                }
                tv_match_serise_jol.setText(match.seriesTitle);
                tv_match_team1_name.setText(match.team1ShortName);
                tv_match_team2_name.setText(match.team2ShortName);

                // The start time is replaced by a fixed green LIVE label next to the green dot set
                // above.
                tv_match_start_texview.setText("LIVE");
                tv_match_start_texview.setTextColor(getResources().getColor(R.color.green));


                TextView tv_contest_join = holder.findViewById(R.id.view_list_tv_contest_joined);
                // Builds the contests-joined label from matchNumber through StringBuilder, so a
                // non-String value is shown as its string form.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(match.matchNumber);
                stringBuilder.append("");
                TextView lineout = tv_contest_join;
                lineout.setText(stringBuilder.toString());

                // In live mode a tap anywhere on the row opens the match's contest view.
                holder.setOnClickListener(new MatchOpenClickListener(JoinedMatchesFragment.this, match));
                break;

            default:

                MatchItem match_ = (MatchItem) matches.get(layoutId);

                TextView tv_match_serise_joined = holder.findViewById(R.id.view_list_tv_series_name);
                ImageView img_team1_joined = holder.findViewById(R.id.view_list_img_team1);
                TextView tv_match_team1_name_joined = holder.findViewById(R.id.view_list_tv_team1name);
                ImageView img_team2_joined = holder.findViewById(R.id.view_list_img_team2);
                TextView tv_match_team2_name_joined = holder.findViewById(R.id.view_list_tv_team2name);
                TextView tv_match_start_texview_joined = (TextView) holder.findViewById(R.id.view_list_tv_start_date_time);
                TextView matchType_ = (TextView) holder.findViewById(R.id.match_type);
                matchType_.setText(match_.matchType);
                RequestBuilder<Drawable> requestCreator_;
                try {
                    imageUri = new URL(match_.team1LogoUrl).toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                    imageUri = null;
                }

                if (imageUri != null) {
                    requestCreator_ = Glide.with(getActivity()).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon);

                    requestCreator_.into(img_team1_joined);
                }

                try {
                    imageUri = new URL(match_.team2LogoUrl).toURI();
                } catch (URISyntaxException | MalformedURLException e) {
                    e.printStackTrace();
                    imageUri = null;
                }

                if (imageUri != null) {
                    requestCreator_ = Glide.with(getActivity()).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon);
                    requestCreator_.into(img_team2_joined);
                }
                tv_match_serise_joined.setText(match_.seriesTitle);
                tv_match_team1_name_joined.setText(match_.team1ShortName);
                tv_match_team2_name_joined.setText(match_.team2ShortName);
                // In upcoming mode disposables is still the CompositeDisposable from the
                // constructor, since only the live branch of onCreateView replaces it.
                CompositeDisposable disposableSet = (CompositeDisposable) disposables;
                // Every upcoming row observes the same subject held by the TaggedHolder singleton;
                // ResultObserver wraps a DateTextCallback given this row's start-time view and
                // match.
                Observable observable = (ObservableSubject) TaggedHolder.getInstance().target;
                DateTextCallback callback = new DateTextCallback(tv_match_start_texview_joined, match_, 0);
                ResultObserver observer = new ResultObserver(callback);
                // A recycled row ends the countdown of the match it showed before.
                if (tv_match_start_texview_joined.getTag() instanceof ResultObserver) disposableSet.remove((ResultObserver) tv_match_start_texview_joined.getTag());
                // The tag lets the next bind of this view find the observer and remove it, and
                // adding the observer to the set lets onDestroyView dispose it.
                tv_match_start_texview_joined.setTag(observer);
                observable.subscribe(observer);
                disposableSet.add(observer);
                TextView tv_contest_join1 = (TextView) holder.findViewById(R.id.view_list_tv_contest_joined);
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(match_.matchNumber);
                stringBuilder1.append("");
                TextView contestJoinedText = tv_contest_join1;
                contestJoinedText.setText(stringBuilder1.toString());

                TextView line_out = holder.findViewById(R.id.lineOut);
                // The lineup marker shows for any non-null status other than "0", compared
                // ignoring case: "1" shows it, while null or "0" hides it.
                String roundname = match_.lineupStatus;

                if (roundname != null && !roundname.equalsIgnoreCase("0")) {
                    line_out.setVisibility(View.VISIBLE);

                } else {
                    line_out.setVisibility(View.GONE);
                }
                LinearLayout linearLayout = holder.findViewById(R.id.list_item_click);
                // Upcoming rows take clicks on the inner list_item_click layout and pass the index
                // and start-time view to MatchClickListener.
                linearLayout.setOnClickListener(new MatchClickListener(JoinedMatchesFragment.this, layoutId, tv_match_start_texview_joined));
                break;
        }


    }


}
