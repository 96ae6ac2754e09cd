/*
 * Shows the contests the current user joined for one match, with a match header, a tab pager and a
 * scrollable contest list. onCreate stores the intent extras from and match_id in static fields
 * and fills the header from MainActivity.selectedMatch. It then builds the list adapter with this
 * activity as the row binder and calls getMyLeaguesList, which requests the joined-contest history
 * with this activity as the response listener. onResponse parses the reply into LeagueDetails
 * rows, updates the static contest and team counts, rebuilds the tab pager through setupViewPager
 * and refreshes the list, whose rows bindItem fills. The from value decides which labels, scores
 * and buttons appear; onCreate, bindItem and onResponse all read it.
 */
package com.pelrorex.vijayibhawa.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ContestDetailsClickListener;
import app.listeners.ContestInviteButtonListener;
import app.listeners.ContestViewDetailsListener;
import app.listeners.ContestViewFinishListener;
import app.listeners.FragmentTabPagerAdapter;
import app.listeners.NewLeagueOpenListener;
import app.listeners.OpenMyTeamClickListener;
import app.listeners.PageChangeDispatcher;
import app.listeners.PlayerPointsOpenListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import app.ui.TaggedHolder;
import app.events.ObservableSubject;
import app.matches.ui.DateTextCallback;
import app.observers.ResultObserver;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.CompositeDisposable;

import app.league.BlankFragment2;
import app.league.MyContestFragment;
import app.league.MyTeamFragment;
import app.league.PlayerPointsFragment;
import app.league.RefreshListener;

import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

/**
 * Acts as the row binder, the network listener, a click listener and the refresh callback at once,
 * so helpers built here receive this activity in each of those roles.
 */
public class ContestViewActivity extends AppCompatActivity implements ItemBinder, ResponseListener, View.OnClickListener, RefreshListener {

    public RecyclerView listView;
    /**
     * Holds the LeagueDetails rows shown by the adapter. onResponse clears and refills it on every
     * history reply, and bindItem reads rows from it by position.
     */
    public final ArrayList items = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    public RelativeLayout noContestLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so bindItem, onResponse and setupViewPager read whatever the most recently created
     * instance stored from the match_id extra.
     */
    public static String matchId;
    /**
     * Static origin tag from the intent's from extra. It is compared, ignoring case, with values
     * such as UPCOMING, ResultFragment and JoinedLiveFragment1 to choose what is shown.
     */
    public static String from;
    public TextView score1;
    public TextView score2;
    public TextView seriesName;
    public TextView winningAmountText;
    public TextView investAmountText;
    public TextView profitAmountText;
    public ViewPager viewPager;
    public ViewPager viewPager2;
    /**
     * Static so the static updateTabs can reach it; it refers to the tab bar of the most recently
     * created instance.
     */
    public static TabLayout mTabs;
    public TabLayout mTabs1;
    public GifImageView gifImageView;
    public LinearLayout bottomLay;
    public LinearLayout winning_amount_lay;
    public LinearLayout scoreboard_lay;
    public Button buttonJoinMore;
    public Button buttonMyTeam;

    /**
     * Both counts are read from the history reply before its rows are parsed. setupViewPager
     * passes them to the tab fragments, and updateTabs shows them in the tab titles.
     */
    public static int teamCount;
    public static int contestJoinedCount;

    /**
     * Collects subscriptions made in onCreate so onDestroy can dispose of them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TextView matchStartDateTime;
    /**
     * The value 10, ignoring case, selects the TEAM_TYPE_TEN_ONE innings type in the history
     * request, and any other value selects the seven-four type. onCreate resets it to 7 on every
     * creation.
     */
    public static String itemCount = "7";
    public LinearLayout view_player_statists;
    /**
     * Filled from the android_app_link, ios_app_link and ios_app_id keys of each history reply.
     */
    public String app_link;
    public String app_linkIos;
    public String app_id;
    public TextView scoreBoardMsg;

    /**
     * Builds the query for the user's joined contests in one match and sends it through ApiHelper;
     * nothing is returned here. For example, matchKey 42 with itemCount 7 gives
     * get_contest_joined_history_v5.php?match_id=42&user_id=<user
     * id>&innings_type=TEAM_TYPE_SEVEN_FOUR.
     */
    public final void getMyLeaguesList(String matchKey) {
        String str = "match_id=" + matchKey + "&user_id=" + Profile.getInstance().getUserId();
        if (itemCount.equalsIgnoreCase("10")) {
            str = str + "&innings_type=TEAM_TYPE_TEN_ONE";
        } else {
            str = str + "&innings_type=TEAM_TYPE_SEVEN_FOUR";
        }
        final String url = "get_contest_joined_history_v5.php?" + str;
        // This activity is passed as the ResponseListener, and the endpoint 1 branch of its
        // onResponse parses the contest_joined data of the reply.
        ApiHelper apiHelper = new ApiHelper(this, url, 1, "", true, ContestViewActivity.this);
        apiHelper.execute();
    }

    /**
     * Fills one contest row.
     */
    @Override
    public final void bindItem(View rowView, List items, int position, int ViewType) {

        // Reads the row from the activity's own items field, not from the items parameter, so
        // position must be a valid index into that field.
        LeagueDetails obj = (LeagueDetails) this.items.get(position);

        TextView list_item_join_game_tv_status = (TextView) rowView.findViewById(R.id.view_list_tv_status);
        LinearLayout join_layout = (LinearLayout) rowView.findViewById(R.id.join_layout);

        RelativeLayout cancellayout = rowView.findViewById(R.id.cancellayout);
        // Rows are recycled views, so each optional view is set on every bind; otherwise a
        // cancelled row's banner could stay visible on a reused row.
        cancellayout.setVisibility(View.GONE);

        //Cancel Contest
        if (obj.status.equalsIgnoreCase("Cancelled")) {
            // The status text appears only for cancelled contests, and the match ignores case, so
            // CANCELLED also counts.
            list_item_join_game_tv_status.setText("" + obj.status);
            cancellayout.setVisibility(View.VISIBLE);


        } else {
            list_item_join_game_tv_status.setText("");
            cancellayout.setVisibility(View.GONE);
        }
        TextView amount = (TextView) rowView.findViewById(R.id.amount);
        LinearLayout your_winnings_lay = (LinearLayout) rowView.findViewById(R.id.your_winnings_lay);

        // The winnings row needs a positive amount, a status other than "Cancelled", and the screen
        // opened from ResultFragment. A null from throws here.
        if ((obj.winningPercent > 0) && !obj.status.equalsIgnoreCase("Cancelled") && from.equalsIgnoreCase("ResultFragment")) {
            // winningPercent holds user_winning_amount from onResponse and is a double, so 250 is
            // shown as Rs.250.0.
            your_winnings_lay.setVisibility(View.VISIBLE);
            amount.setText("Rs." + obj.winningPercent);
            join_layout.setVisibility(View.GONE);
        } else {
            your_winnings_lay.setVisibility(View.GONE);
        }


        TextView date = (TextView) rowView.findViewById(R.id.view_list_tv_date);
        // joinedAt is the joined_dt string exactly as the server sent it, shown without
        // reformatting.
        date.setText(obj.joinedAt);


        TextView list_joined_tv_league_type;
        list_joined_tv_league_type = (TextView) rowView.findViewById(R.id.view_list_tv_league_type);
        list_joined_tv_league_type.setText(obj.leagueName);

        TextView view_list_tv_winning_amount = (TextView) rowView.findViewById(R.id.view_list_tv_winning_amount);
        // winningAmountStr stays empty when winning_amount_str was missing from the reply, leaving
        // only the rupee sign.
        view_list_tv_winning_amount.setText("₹" + obj.winningAmountStr);

        TextView view_list_tv_entry_fees = (TextView) rowView.findViewById(R.id.view_list_tv_entry_fees);
        view_list_tv_entry_fees.setText("₹" + obj.entryFee);

        TextView view_list_tv_joined_points = (TextView) rowView.findViewById(R.id.view_list_tv_joined_points);
        view_list_tv_joined_points.setText(obj.points);


        TextView list_league_cash_winner_count = (TextView) rowView.findViewById(R.id.list_league_cash_winner_count);
        list_league_cash_winner_count.setText("" + obj.winnerCount);

        TextView view_list_tv_ranked = (TextView) rowView.findViewById(R.id.view_list_tv_ranked);
        // rank is the server's rank string with a leading hash, so 3 is shown as #3.
        view_list_tv_ranked.setText("#" + obj.rank);

        TextView view_list_tv_spot_left = (TextView) rowView.findViewById(R.id.view_list_tv_spot_left);
        view_list_tv_spot_left.setText("Only " + obj.spotsLeft + " spots left");

        TextView view_list_tv_total_teams = (TextView) rowView.findViewById(R.id.view_list_tv_total_teams);
        view_list_tv_total_teams.setText("" + obj.contestSize + " Spots");

        Button leaderBorad = (Button) rowView.findViewById(R.id.leaderBorad);

        LinearLayout list_item_daily_game_ll_main = (LinearLayout) rowView.findViewById(R.id.list_league_ll_main);


        TextView bonus = (TextView) rowView.findViewById(R.id.bonus);
        TextView confirmContest = (TextView) rowView.findViewById(R.id.confirmContest);
        TextView league_joined_count = (TextView) rowView.findViewById(R.id.league_joined_count);
        TextView multiJoinTeam = (TextView) rowView.findViewById(R.id.multiJoin);
        multiJoinTeam.setVisibility(View.GONE);
        // leagueJoinedCount comes from league_joined_count, so 2 gives Join with 2 teams.
        league_joined_count.setText("Join with " + obj.leagueJoinedCount + " teams");
        bonus.setText("" + obj.maxCashBonus + obj.maxReferralBonus);
        // Decides join_layout for every row, after and regardless of the winnings branch: it is
        // visible only when from is UPCOMING or NewLeagueActivity, ignoring case.
        join_layout.setVisibility(from.equalsIgnoreCase("UPCOMING") || from.equalsIgnoreCase("NewLeagueActivity") ? View.VISIBLE : View.GONE);

        // A multi_joined value of 1 in the reply gives an M badge with the multi-join background;
        // any other value gives S.
        if (obj.multiJoin) {
            multiJoinTeam.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
            multiJoinTeam.setText("M");
        } else {
            multiJoinTeam.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
            multiJoinTeam.setText("S");
        }

        // The badge is reset to visible first because a recycled row may have hidden it. It then
        // shows C when cancel_contest was 0, is hidden for private contests, and otherwise shows
        // U.
        confirmContest.setVisibility(View.VISIBLE);
        if (obj.isConfirmed) {
            confirmContest.setBackground(getResources().getDrawable(R.drawable.indigo_circle));
            confirmContest.setText("C");
        } else if (obj.isPrivate) {
            confirmContest.setVisibility(View.GONE);
        } else {
            confirmContest.setBackground(getResources().getDrawable(R.drawable.brown_circle));
            confirmContest.setText("U");
        }

        // Score and winnings are only shown once the match has started
        int visibility = View.GONE;
        // onCreate set this label: LIVE when opened from JoinedLiveFragment1, Completed when
        // opened from ResultFragment with a finish status, and otherwise the status text or the
        // ticking start time.
        if (matchStartDateTime.getText().toString().equalsIgnoreCase("Completed") || matchStartDateTime.getText().toString().equalsIgnoreCase("LIVE") || matchStartDateTime.getText().toString().equalsIgnoreCase("IN_A_REVIEW")) {
            visibility = View.VISIBLE;
        }
        // winning_amount_lay and scoreboard_lay belong to the activity, not the row, so every bind
        // sets them again to the same value. With an empty list they keep their layout state.
        list_item_daily_game_ll_main.setVisibility(visibility);
        winning_amount_lay.setVisibility(visibility);
        scoreboard_lay.setVisibility(visibility);

        ProgressBar horizontal_progress_bar = (ProgressBar) rowView.findViewById(R.id.horizontal_progress_bar);
        // The bar shows spots filled. For example, contestSize 100 and spotsLeft 25 give a bar at 75
        // of 100.
        int progressValue = obj.spotsLeft;
        // The max is set before the progress because ProgressBar clamps progress to its current
        // max. A recycled bar whose max is still 50 would otherwise cut a progress of 75 down to
        // 50.
        horizontal_progress_bar.setMax(obj.contestSize);
        horizontal_progress_bar.setProgress(obj.contestSize - progressValue);

        Button joinButton = (Button) rowView.findViewById(R.id.view_list_btn_view_latherboard);
        // The leaderboard button opens details for this row's LeagueDetails through
        // ContestViewDetailsListener.
        leaderBorad.setOnClickListener(new ContestViewDetailsListener(this, obj));

        // match.seriesName holds match_status, because onResponse overwrites it, so this tests
        // whether the match is upcoming. Only private contests of an upcoming match show the
        // Invite button.
        if (obj.match.seriesName.equalsIgnoreCase("UPCOMING")) {
            if (obj.contestType.equalsIgnoreCase("PRIVATE")) {
                joinButton.setText("Invite");
                joinButton.setVisibility(View.VISIBLE);
            } else {
                joinButton.setText("Joined");
                joinButton.setVisibility(View.GONE);
            }
        } else {
            joinButton.setText("Teams");
            joinButton.setVisibility(View.GONE);
        }
        // Zero spotsLeft hides the button whatever the branch above decided.
        if (obj.spotsLeft == 0) {
            joinButton.setVisibility(View.GONE);
        }

        // Listeners are attached even when the button is hidden, each bound to this row's
        // LeagueDetails. Setting them replaces the listeners left on a recycled view.
        joinButton.setOnClickListener(new ContestInviteButtonListener(this, joinButton, obj));
        rowView.setOnClickListener(new ContestDetailsClickListener(this, obj));

    }

    @Override
    public final void refresh() {
        // RefreshListener callback. It only resets the title to the joined-contests label and does
        // not reload any data.
        setTitle(R.string.label_contest_joined);
    }

    /**
     * Static, so it acts on the tab bar of the most recently created instance. It needs at least
     * three tabs, because getTabAt returns null for a missing index, and setupViewPager calls it
     * only after giving the pager three pages. For example, counts 4 and 2 give My Contest (4) and
     * My Team (2).
     */
    public static void updateTabs(int contestCount, int teamCount) {
        mTabs.getTabAt(0).setIcon(R.drawable.icon_contest);
        mTabs.getTabAt(0).setText("My Contest (" + contestCount + ")");
        mTabs.getTabAt(1).setIcon(R.drawable.myteam);
        mTabs.getTabAt(1).setText("My Team (" + teamCount + ")");
        mTabs.getTabAt(2).setIcon(R.drawable.ic_star);
        mTabs.getTabAt(2).setText("Player Stats");
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        // Disposes of the start-time clock subscription added in onCreate, so the callback stops
        // writing to this screen's text view.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_view);


        // Both extras go into static fields that bindItem, onResponse and setupViewPager read
        // later.
        from = getIntent().getStringExtra("from");
        // Chained assignment: matchId and MainActivity.lastSearchText both receive the match_id
        // extra.
        MainActivity.lastSearchText = matchId = getIntent().getStringExtra("match_id");

        gifImageView = findViewById(R.id.gifImageView);
        bottomLay = (LinearLayout) findViewById(R.id.bottomLay);
        ImageView imgTeam1 = (ImageView) findViewById(R.id.img_team1);
        ImageView imgTeam2 = (ImageView) findViewById(R.id.img_team2);

        mTabs = (TabLayout) findViewById(R.id.tabs);
        mTabs1 = (TabLayout) findViewById(R.id.tabs2);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager2 = (ViewPager) findViewById(R.id.viewpager2);

        score1 = findViewById(R.id.team1);

        TextView date_time = (TextView) findViewById(R.id.series_date);
        seriesName = (TextView) findViewById(R.id.series_name);

        winningAmountText = (TextView) findViewById(R.id.winning_amount);
        investAmountText = (TextView) findViewById(R.id.invest_amount);
        profitAmountText = (TextView) findViewById(R.id.profit_amount);
        TextView team1_name = (TextView) findViewById(R.id.score1);

        score2 = findViewById(R.id.team2);
        scoreBoardMsg = findViewById(R.id.scoreboard_msg);
        TextView team2_name = (TextView) findViewById(R.id.score2);
        scoreboard_lay = findViewById(R.id.scoreboard_lay);
        winning_amount_lay = findViewById(R.id.winning_amount_lay);

        buttonJoinMore = findViewById(R.id.joinMore);
        buttonMyTeam = findViewById(R.id.myTeam);
        LabeledSwitch switch1 = (LabeledSwitch) findViewById(R.id.switch1);

        itemCount = "7";
        // Page changes of the player-type pager are handed to PageChangeDispatcher; that pager's
        // two tabs are added only in the Cricket branch below.
        viewPager2.addOnPageChangeListener(new PageChangeDispatcher(this, 1));
        view_player_statists = (LinearLayout) findViewById(R.id.view_player_statists);

        CircleImageView circleImageTeam1 = (CircleImageView) findViewById(R.id.img_team1);
        CircleImageView circleImageTeam2 = (CircleImageView) findViewById(R.id.img_team2);

        view_player_statists.setOnClickListener(this);

        // Any exception from the visibility or logo steps is printed, and onCreate carries on with
        // the rest of the setup.
        try {
            if (from.equalsIgnoreCase("Upcoming")) {
                bottomLay.setVisibility(View.GONE);
            } else {
                bottomLay.setVisibility(View.GONE);
            }
            if (MainActivity.selectedMatch.team1LogoUrl != null) {
                // Glide shows the placeholder while the logo loads and the error drawable if
                // loading fails. A null URL skips loading and keeps the view's layout image.
                Glide.with(this)
                        .load(MainActivity.selectedMatch.team1LogoUrl).error(R.drawable.error).placeholder(R.drawable.place_holder_icon)
                        .into(circleImageTeam1);
            }
            if (MainActivity.selectedMatch.team2LogoUrl != null) {
                Glide.with(this)
                        .load(MainActivity.selectedMatch.team2LogoUrl).error(R.drawable.error).placeholder(R.drawable.place_holder_icon)
                        .into(circleImageTeam2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This must be found before any row is bound, since bindItem reads its text to decide
        // which sections to show.
        matchStartDateTime = (TextView) findViewById(R.id.view_list_tv_start_date_time);

        buttonMyTeam.setOnClickListener(new OpenMyTeamClickListener(this));
        buttonJoinMore.setOnClickListener(new NewLeagueOpenListener(this));


        // The label depends on origin: LIVE for the live list, the match status for results
        // (Completed when the status is finish), and a ticking start time otherwise. The compound
        // drawable is removed for the first two cases.
        if (from.equalsIgnoreCase("JoinedLiveFragment1")) {
            matchStartDateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            matchStartDateTime.setText("LIVE");
            matchStartDateTime.setTextColor(getResources().getColor(R.color.green));
        } else if (from.equalsIgnoreCase("ResultFragment")) {
            matchStartDateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (MainActivity.selectedMatch.seriesName.equalsIgnoreCase("finish")) {
                matchStartDateTime.setText("Completed");
                matchStartDateTime.setTextColor(getResources().getColor(R.color.green));
            } else {
                matchStartDateTime.setText(MainActivity.selectedMatch.seriesName);
                matchStartDateTime.setTextColor(getResources().getColor(R.color.red));
            }
        } else {
            matchStartDateTime.setTextColor(getResources().getColor(R.color.black));
            // Subscribe to the shared clock, which ticks the start-time text; the subscription is
            // kept in disposables
            ObservableSubject bus = (ObservableSubject) TaggedHolder.getInstance().target;
            // The observer is both the subscriber and the disposable added below, so disposing of
            // it in onDestroy ends the start-time updates.
            DateTextCallback consumer = new DateTextCallback(matchStartDateTime, MainActivity.selectedMatch, 0);
            ResultObserver observer = new ResultObserver(consumer);
            bus.subscribe(observer);
            disposables.add(observer);
        }

        // Replaces the listener set to this activity earlier, so taps open the player points
        // screen through PlayerPointsOpenListener instead of reaching onClick.
        view_player_statists.setOnClickListener(new PlayerPointsOpenListener(this));

        TextView teams_name1 = (TextView) findViewById(R.id.teams_name1);
        TextView teams_name2 = (TextView) findViewById(R.id.teams_name2);

        ImageView imgBackButton = (ImageView) findViewById(R.id.imgBackButton);
        imgBackButton.setOnClickListener(new ContestViewFinishListener(this));

        teams_name1.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase());
        teams_name2.setText(MainActivity.selectedMatch.team2ShortName.toUpperCase());

        swipeRefreshLayout = findViewById(R.id.view_joined_swipe_refresh);
        // Pull-to-refresh sends the same history request again, and onResponse stops the spinner
        // when any reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> getMyLeaguesList(matchId));
        noContestLayout = findViewById(R.id.contest_joined_ll_no_contest_joined);
        listView = findViewById(R.id.cust_list_query);
        // The adapter shares the items list and calls back into bindItem for each row, using
        // view_list_my_contest as the row layout.
        adapter = new RecyclerItemAdapter(this.items, R.layout.view_list_my_contest, this, 0);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the false argument keeps the layout
        // unreversed.
        listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // statusMessage selects the game type. Cricket sets up both pagers, Kabaddi sets up only
        // the contest pager and hides the player-type tabs, and any other value sets up neither
        // here.
        String gameType = ApiConfig.statusMessage;
        if (gameType == "Cricket") {
            // The tabs are attached before setupViewPager sets the adapter, so a tab is created
            // for each of its three pages and updateTabs can relabel them.
            mTabs.setupWithViewPager(viewPager);
            mTabs1.setupWithViewPager(viewPager2);
            setupViewPager(viewPager);
            FragmentTabPagerAdapter playersAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), 1);
            mTabs1.setVisibility(View.VISIBLE);
            playersAdapter.addFragment(new BlankFragment2(), "");
            playersAdapter.addFragment(new BlankFragment2(), "");
            viewPager2.setAdapter(playersAdapter);
            playersAdapter.notifyDataSetChanged();
            // These titles are set after the adapter has given the tab bar its two tabs.
            mTabs1.getTabAt(0).setText("7+4 Players");
            mTabs1.getTabAt(1).setText("10+1 Players");
        } else if (gameType == "Kabaddi") {
            mTabs.setupWithViewPager(viewPager);
            setupViewPager(viewPager);
            mTabs1.setVisibility(View.GONE);
        }

        // First load of the list; later reloads come from pull-to-refresh.
        getMyLeaguesList(matchId);
    }


    @Override
    public final void onResponse(JSONObject response, int endpoint) {
        JSONArray jsonArray;
        // Stops the refresh spinner for both endpoints, whether or not the parsing below succeeds.
        swipeRefreshLayout.setRefreshing(false);

        if (endpoint == 1) {
            try {
                // Clearing first makes each reply replace the list rather than add to it.
                items.clear();

                try {
                    app_link = response.getString("android_app_link");
                    app_linkIos = response.getString("ios_app_link");
                    app_id = response.getString("ios_app_id");
                    JSONObject match_details = response.getJSONObject("match_details");
                    String match_id = match_details.getString("match_id");
                    // The results of these calls are discarded, but getString still throws
                    // JSONException when a key is missing, which aborts the whole parse.
                    match_details.getString("team1");
                    String team1 = match_details.getString("team1_short_name");
                    String team1_logo_url = match_details.getString("team1_logo");
                    match_details.getString("team2");
                    String team2 = match_details.getString("team2_short_name");
                    String team2_logo_url = match_details.getString("team2_logo");
                    String season = match_details.getString("series_name");
                    String result = match_details.getString("match_status");
                    String start_date = match_details.getString("start_dt");
                    match_details.getString("end_dt");
                    // Live and result screens show the series name, both scores and the result
                    // message, with any HTML in the scores reduced to plain text.
                    if (from.equalsIgnoreCase("JoinedLiveFragment1") || from.equalsIgnoreCase("ResultFragment")) {
                        view_player_statists.setVisibility(View.GONE);

                        seriesName.setText(match_details.getString("series_name"));
                        score1.setText(Html.fromHtml(match_details.getString("team1_score")).toString());
                        score2.setText(Html.fromHtml(match_details.getString("team2_score")).toString());

                        score1.setVisibility(View.VISIBLE);
                        score2.setVisibility(View.VISIBLE);

                        String match_result = match_details.getString("match_result");
                        scoreBoardMsg.setText(match_result);
                    } else {
                        score1.setVisibility(View.GONE);
                        score2.setVisibility(View.GONE);
                    }
                    // One MatchItem is shared by every row of this reply. Its seriesName is
                    // replaced with match_status, which bindItem tests for UPCOMING.
                    MatchItem match = new MatchItem(match_id, team1, team2, team1_logo_url, team2_logo_url, season, start_date);
                    match.seriesName = result;
                    // These counts come from the top-level response and are read once before the loop.
                    contestJoinedCount = response.getInt("contest_joined_count");
                    teamCount = response.getInt("team_count");
                    jsonArray = response.getJSONArray("contest_joined");
                    // A missing required key in any row throws JSONException and ends the loop.
                    // Rows already added stay in the list, and the catch below notifies the
                    // adapter.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        int joinId = jsonObject.getInt("joined_id");
                        String joinedTime = jsonObject.getString("joined_dt");
                        int id = jsonObject.getInt("league_id");
                        int userId = jsonObject.getInt("team_id");
                        String team = jsonObject.getString("team_name");
                        String ranked = jsonObject.getString("rank");
                        String points = jsonObject.getString("points");
                        String category = jsonObject.getString("type");
                        String gameName = jsonObject.getString("name");
                        double winning = jsonObject.getDouble("user_winning_amount");
                        String end = jsonObject.getString("winning_amount");
                        int max = jsonObject.getInt("contest_size");
                        String winner = jsonObject.getString("winner");
                        // winning_amount_str and league_joined_count are optional: when either is
                        // absent its field stays empty and parsing continues.
                        String winningAmountStr = "";
                        try {
                            winningAmountStr = jsonObject.getString("winning_amount_str");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String entryFee = "";
                        try {
                            entryFee = jsonObject.getString("league_joined_count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String fees = jsonObject.getString("entry_fees");
                        int spots_left = jsonObject.getInt("spot_left");
                        String invite_code = jsonObject.getString("invite_code");
                        String category1 = jsonObject.getString("status");
                        boolean multiJoin = jsonObject.getInt("multi_joined") == 1;
                        // isConfirmed is true when cancel_contest is 0. A cancel_contest of 1
                        // gives the U badge unless the contest is private.
                        boolean cancel_contest = jsonObject.getInt("cancel_contest") == 0;
                        LeagueDetails leagueDetails = new LeagueDetails(id, match_id, gameName, category, end, winner, fees, spots_left, max, true);
                        leagueDetails.points = points;
                        leagueDetails.rank = ranked;
                        leagueDetails.winningAmountStr = winningAmountStr;
                        leagueDetails.leagueJoinedCount = entryFee;
                        leagueDetails.leagueType = invite_code;
                        leagueDetails.joinedAt = joinedTime;
                        leagueDetails.match = match;
                        leagueDetails.status = category1;
                        leagueDetails.winningPercent = winning;
                        leagueDetails.multiJoin = multiJoin;
                        leagueDetails.isConfirmed = cancel_contest;
                        items.add(leagueDetails);
                        // Set on the shared match after each add, so after the loop it equals the
                        // number of rows, for example 3 for three contests.
                        match.matchNumber = items.size();

                        // The summary amounts are top-level values set inside the loop, so they
                        // are written once per row with the same values and are left unchanged
                        // when contest_joined is empty.
                        profitAmountText.setText("₹" + response.getString("net_profit_loss"));
                        investAmountText.setText("₹" + response.getString("invest_amount"));
                        winningAmountText.setText("₹" + response.getString("user_winning_amount"));

                        // is_profit picks one text colour for a profit and another otherwise; a
                        // profit also shows the animated GIF.
                        if (response.getBoolean("is_profit")) {
                            profitAmountText.setTextColor(Color.parseColor("#239930"));
                            gifImageView.setVisibility(View.VISIBLE);
                            // Hides the profit animation 6000 ms (6 seconds) after a profit is shown.
                            // It is posted once per row, not once per response.
                            new Handler().postDelayed(() -> gifImageView.setVisibility(View.GONE), 6000L);
                        } else {
                            profitAmountText.setTextColor(Color.parseColor("#9e281f"));
                        }
                    }

                    // Runs after the counts are read, so the rebuilt fragments and tabs receive
                    // the new contest and team counts.
                    setupViewPager(viewPager);
                    adapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                    noContestLayout.setVisibility(View.GONE);
                    // An empty contest_joined array swaps the list for the no-contest layout.
                    if (items.size() < 1) {
                        listView.setVisibility(View.GONE);
                        noContestLayout.setVisibility(View.VISIBLE);
                    }
                    // Returning here skips the fallback check below, which is reached only after a
                    // JSONException.
                    return;

                } catch (JSONException error) {
                    error.printStackTrace();
                    adapter.notifyDataSetChanged();
                }

                if (items.size() < 1) {
                    listView.setVisibility(View.GONE);
                    noContestLayout.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
            }
        }
        else {
            try {
                // Endpoint 2 carries a scoreboard, and only a status string of exactly 200 updates
                // the header.
                if (endpoint == 2) {
                    String status = response.getString("status");
                    if (status.equals("200")) {
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat newSdf = new SimpleDateFormat("dd/MM/yyyy");
                        view_player_statists.setVisibility(View.GONE);
                        JSONObject msg = response.getJSONObject("msg");

                        score1.setText("" + msg.getString("team_1_name"));
                        score2.setText("" + msg.getString("team_2_name"));

                        seriesName.setText("" + msg.getString("series_name"));
                        // Overwrites the names set just above with name plus score, so a team ABC
                        // scoring 120/3 is shown as ABC 120/3.
                        score1.setText(msg.getString("team_1_name") + " " + Html.fromHtml(msg.getString("team_1_score")).toString());
                        score2.setText(msg.getString("team_2_name") + " " + Html.fromHtml(msg.getString("team_2_score")).toString());

                        String match_result = msg.getString("match_result");
                        scoreBoardMsg.setText(match_result);

                    }
                }
            } catch (Exception e) {}
        }

    }

    /**
     * Builds a new adapter on each call, so the three tab fragments are recreated with the current
     * static counts and match id before the tabs are relabelled.
     */
    public final void setupViewPager(ViewPager viewPager) {
        FragmentManager childFragmentManager = this.getSupportFragmentManager();
        final FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(childFragmentManager, 1);

        mTabs.setVisibility(View.VISIBLE);

        /* Create multiple fragment objects as per number of tabs.*/
        String CN = String.valueOf(contestJoinedCount);
        MyContestFragment myContestFragment = new MyContestFragment();

        Bundle args8 = new Bundle();
        // Each fragment receives its count as a string in param1 and the caller's name in param2.
        args8.putString("param1", CN);
        args8.putString("param2", "ContestViewActivity");
        myContestFragment.setArguments(args8);
        // Page titles become the tab text at first, and updateTabs then replaces them with the
        // counted labels.
        adapter.addFragment(myContestFragment, "MY CONTEST()");

        String TC = String.valueOf(teamCount);
        MyTeamFragment myTeamFragment = new MyTeamFragment();
        Bundle args9 = new Bundle();
        args9.putString("param1", TC);
        args9.putString("param2", "ContestViewActivity");
        myTeamFragment.setArguments(args9);
        adapter.addFragment(myTeamFragment, "MY TEAM");

        // String concatenation turns a null matchId into the text null.
        String MatchId = "" + matchId;
        PlayerPointsFragment playerPointsFragment = new PlayerPointsFragment();
        playerPointsFragment.playerPoints = new ArrayList<>();
        new ArrayList<>();
        playerPointsFragment.matchId = MatchId;
        adapter.addFragment(playerPointsFragment, "");

        viewPager.setAdapter(adapter);

        /* Whenever we add the fragments first we need to notify that the data is changed in fragments.*/
        adapter.notifyDataSetChanged();
        updateTabs(contestJoinedCount, teamCount);

    }

}
