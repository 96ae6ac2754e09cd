/*
 * Shows the leaderboard screen for one contest. The header holds the two teams, their logos, spot
 * counts, prize, bonus and contest flags, and the joined teams are fetched and handed to a tabbed
 * pager. newInstance packs the league and origin screen into the arguments, and onCreate unpacks
 * them and picks the matchItem. onViewCreated then fills the header, starts a start-time ticker
 * for upcoming matches and calls loadTeams as its last step. loadTeams sends the request with this
 * fragment as listener. onResponse parses the reply into the shared teams list, counts the current
 * user's entries and installs a new LeaderboardPagerAdapter, while bindItem draws each row from
 * teams and joinedTeamCount.
 */
package app.league;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.activity.TeamSelectionActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.network2.ApiHelper;
import app.network2.ColorPalette;
import app.network2.ResponseListener;
import app.network2.TextDrawable;

import app.events.ObservableSubject;
import app.observers.ResultObserver;
import app.ui.TaggedHolder;
import io.reactivex.disposables.CompositeDisposable;
import util.DateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own network listener (onResponse), click listener for the join and switch buttons
 * and winner row (onClick) and row binder (bindItem), so all three callbacks read and write the
 * same fields.
 */
public class JoinTeamsFragment extends androidx.fragment.app.Fragment implements ResponseListener, View.OnClickListener, ItemBinder {

    /**
     * Assigned from outside this class; onDestroy calls refresh on it once, and only if it is
     * non-null.
     */
    public RefreshListener teamsRefresher;
    /**
     * newInstance always stores empty strings under "type" and "slabid", so these are empty unless
     * the arguments are replaced; both go to TeamSelectionActivity and to every pager adapter.
     */
    public String type, slabId;
    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public TextView team1NameView;
    public Button switchTeamsButton;
    public TextView joinContestButton;
    public LinearLayout winnerLayout, loadingLayout, noTeamLayout;
    public ViewPager viewPager;
    public TextView joinWithView, startDateTimeView, confirmContestCheck, joinMultipleCheck;
    public LeagueDetails league;
    public URI imageUri;
    public MatchItem matchItem;
    /**
     * One list object is passed to each LeaderboardPagerAdapter built in onResponse, so it
     * outlives reloads.
     */
    public final ArrayList pageFragments = new ArrayList();

    public RecyclerItemAdapter teamAdapter;
    /**
     * Passed to ApiHelper in loadTeams; the shown code only ever sets it to true.
     */
    public boolean showProgress;
    /**
     * Holds the start-time ticker observer so onDestroy can stop its updates together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled from "from_key"; the join button only acts when this equals "League", ignoring case.
     */
    public String originScreen = "";
    /**
     * Shared by teamAdapter, bindItem and every pager adapter. onResponse only appends to it, so
     * it must be cleared before a fresh loadTeams, as the reload menu does, or the new reply is
     * added after the old rows.
     */
    public final ArrayList teams;
    /**
     * Number of entries in the reply whose user_id matches the stored "user_id" pref. It is reset
     * in loadTeams, counted in onResponse and read by bindItem for the "Joined With" label.
     */
    public int joinedTeamCount;
    public TextView bonusView;
    public CardView joinContestCard;

    {
        // An instance initializer runs for every construction, so these start values hold whether
        // the fragment comes from newInstance or is recreated by the framework.
        teams = new ArrayList();
        showProgress = true;
        joinedTeamCount = 0;
    }

    /**
     * Arguments survive fragment recreation, which is why the league travels in the Bundle rather
     * than a field. The keys here must match the ones read back in onCreate, and LeagueDetails has
     * to be Serializable for putSerializable.
     */
    public static JoinTeamsFragment newInstance(String from, LeagueDetails league) {
        Bundle args = new Bundle();
        JoinTeamsFragment fragment = new JoinTeamsFragment();
        args.putSerializable("describable_key",
                league);
        args.putString("from_key", from);
        args.putString("type", "");
        args.putString("slabid", "");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the join-teams query from the league and user. For example, league 42, user 7 and
     * match 9 give "get_join_teams_v6.php?league_id=42&page_id=0&user_id=7&match_id=9", with
     * page_id always 0. The count is reset because onResponse recounts the user's entries from the
     * new reply.
     */
    public final void loadTeams() {
        joinedTeamCount = 0;
        showProgress = true;
        // Dereferences loadingLayout, so this method may only run after onViewCreated has looked that view up.
        loadingLayout.setVisibility(View.GONE);
        // The event code 1 passed here is the value onResponse checks before it parses teams.
        ApiHelper helper = new ApiHelper(getActivity(),
                "get_join_teams_v6.php?" + "league_id=" + league.leagueId + "&"
                        + "page_id=0&"
                        + "user_id=" + Profile.getInstance().getUserId() + "&"
                        + "match_id=" + league.matchId, 1, "", showProgress, this);
        helper.execute();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable the options menu and refresh it if the fragment is already shown
        setHasOptionsMenu(true);
        // getArguments() is only non-null when the fragment was built through newInstance or
        // restored with its arguments; otherwise these reads throw.
        league = (LeagueDetails) getArguments().getSerializable("describable_key");
        originScreen = getArguments().getString("from_key");
        type = getArguments().getString("type");
        slabId = getArguments().getString("slabid");

        try {
            // If league is null, reading league.match throws and the catch falls back to
            // MainActivity.selectedMatch. matchItem is then non-null only if that static is set.
            matchItem = league.match != null ? league.match : MainActivity.selectedMatch;

        } catch (Exception e) {
            matchItem = MainActivity.selectedMatch;
        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Reload clears teams before calling loadTeams so the reply replaces the rows instead of
        // being appended. Returning false leaves the item unconsumed for any other handler.
        switch (item.getItemId()) {
            case R.id.reload:
                teams.clear();
                loadTeams();
        }
        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Adds the reload item that onOptionsItemSelected reacts to.
        menuInflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_view_join_teams,
                container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Expects league, matchItem and MainActivity.selectedMatch to be non-null, since all three
        // are dereferenced without checks below.
        getActivity().setTitle("View Leaderboard");
        LinearLayout topViewLay = v.findViewById(R.id.top_view);
        progressBar = v.findViewById(R.id.horizontal_progress_bar);
        LinearLayout coordinatorLayout = v.findViewById(R.id.coordinator);

        progressBar = v.findViewById(R.id.horizontal_progress_bar);
        team1NameView = v.findViewById(R.id.fragment_join_team_tv_team1_name);
        noTeamLayout = v.findViewById(R.id.no_team);
        team1NameView.setText("" + matchItem.team1ShortName);
        tabLayout = v.findViewById(R.id.tab);
        viewPager = v.findViewById(R.id.viewPager);
        TextView total = v.findViewById(R.id.view_list_tv_total_teams);
        total.setText(league.contestSize + " Spots");
        TextView spotLeftTextView = v.findViewById(R.id.view_list_tv_spot_left);
        spotLeftTextView.setText("Only " + league.spotsLeft + " spot left");
        TextView amountTextView = v.findViewById(R.id.view_list_tv_winning_amount);
        amountTextView.setText("₹" + league.winningAmount);
        // Progress runs from 0 to contestSize and is set to the filled spots at the progress line.
        // For example, contestSize 100 and spotsLeft 37 give a bar at 63 and "63/100 Teams" in the
        // join-teams label.
        progressBar.setMax(league.contestSize);
        TextView winnerCount = v.findViewById(R.id.winner_count);
        // winnerCount is a String; the same text is later passed to Integer.parseInt, so it has to
        // hold a plain integer.
        winnerCount.setText(league.winnerCount);
        v.findViewById(R.id.imgBackButtons).setOnClickListener(new DismissFragmentClickListener(this));

        bonusView = v.findViewById(R.id.bonus);
        try {
            // Evaluation runs left to right, so the two bonus numbers are added before the empty
            // string turns the sum into text. For example, 5 and 10 give "15% Bonus", not "510%
            // Bonus".
            bonusView
                    .setText((league.maxCashBonus + league.maxReferralBonus + "") + "% Bonus");
            if (bonusView.getText().toString()
                    .equalsIgnoreCase("0.0% Bonus")) {
                bonusView.setVisibility(View.VISIBLE);
            } else {
                bonusView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pz = league.contestSize - league.spotsLeft;
        progressBar.setProgress(pz);
        TextView t_date = v.findViewById(R.id.team2);
        TextView t_name = v.findViewById(R.id.teams_name1);
        // The header always uses MainActivity.selectedMatch, even when league.match supplied a
        // different matchItem.
        t_date.setText(MainActivity.selectedMatch.team2ShortName.toUpperCase());
        t_name.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase());
        CircleImageView img_ic_one = v.findViewById(R.id.img_team1);
        CircleImageView img_ic_two = v.findViewById(R.id.img_team2);
        t_date.setText(MainActivity.selectedMatch.team2ShortName.toUpperCase());
        t_name.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase());

        // These header images come straight from MainActivity.selectedMatch without URL validation,
        // unlike the matchItem images further down.
        Glide.with(getActivity())
                .load(
                        MainActivity.selectedMatch.team1LogoUrl)
                .error(R.drawable.error)
                .placeholder(R.drawable.place_holder_icon)
                .into(img_ic_one);
        Glide.with(getActivity())
                .load(
                        MainActivity.selectedMatch.team2LogoUrl)
                .error(R.drawable.error)
                .placeholder(R.drawable.place_holder_icon)
                .into(img_ic_two);

        // Must be looked up before loadTeams runs at the end of this method, because loadTeams and
        // onResponse both change its visibility.
        loadingLayout = v.findViewById(R.id.progressBar);
        LinearLayout appBarLay = v.findViewById(R.id.app_bar_lay);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The adapter shares the teams list and draws each row through bindItem, so the
        // notifyDataSetChanged in onResponse shows the appended entries.
        teamAdapter = new RecyclerItemAdapter(teams, R.layout.view_join_team_fragment_list, this, 1);

        TextView team1ScoreTextView = v.findViewById(R.id.fragment_join_team_tv_team1_score);
        team1ScoreTextView.setText("");
        TextView team2ScoreTextView = v.findViewById(R.id.fragment_join_team_tv_team2_score);
        team2ScoreTextView.setText("");
        TextView team2NameTextView = v.findViewById(R.id.fragment_join_team_tv_team2_name);
        team2NameTextView.setText("" + matchItem.team2ShortName);
        ((TextView) v.findViewById(R.id.fragment_join_team_tv_winning_amount)).setText("₹" + league.winningAmount);
        TextView entryFeesTextView = v.findViewById(R.id.fragment_join_team_tv_entry_fees);
        joinContestButton = v.findViewById(R.id.fragment_join_team_btn_join_this_contest);
        joinContestButton.setText("₹" + league.leagueJoinedCount);
        ((TextView) v.findViewById(R.id.list_league_cash_winner_count)).setText("" + league.winnerCount);
        ((TextView) v.findViewById(R.id.fragment_join_team_tv_join_teams)).setText(league.contestSize - league.spotsLeft + "/" + league.contestSize + " Teams");
        joinWithView = v.findViewById(R.id.fragment_join_team_tv_join_with);
        startDateTimeView = (TextView) v.findViewById(R.id.view_list_tv_start_date_time);

        LinearLayout confirmContestLay = v.findViewById(R.id.confirmContestLay);
        LinearLayout autoAdjustLay = v.findViewById(R.id.autoAdjustLay);
        LinearLayout multiJoinLay = v.findViewById(R.id.multiJoinLay);
        TextView autoAdjust = v.findViewById(R.id.autoAdjust);
        TextView multiJoin = v.findViewById(R.id.multiJoin);
        LinearLayout entryLay = v.findViewById(R.id.entrylayout);
        TextView confirmContest = v.findViewById(R.id.confirmContest);
        confirmContestCheck = v.findViewById(R.id.view_join_teams_chk_confirm_contest);
        joinMultipleCheck = v.findViewById(R.id.view_join_teams_chk_join_multiple);
        joinContestCard = v.findViewById(R.id.joinContestLayout);

        if (league.leagueName.equalsIgnoreCase("HEAD TO HEAD")) {
            entryLay.setVisibility(View.VISIBLE);
        } else {
            entryLay.setVisibility(View.VISIBLE);
        }

        // League type "2" hides the auto-adjust, confirm and multi-join rows. Every other type
        // shows badges: "M" or "S" for multi or single join, "C" for confirmed, and "U" for
        // unconfirmed public contests. The join card is hidden in both branches.
        if (!league.leagueType.equalsIgnoreCase("2")) {
            joinContestCard.setVisibility(View.GONE);
            // The auto-adjust row is shown only for private leagues.
            if (league.isPrivate) autoAdjustLay.setVisibility(View.VISIBLE);
            else autoAdjustLay.setVisibility(View.GONE);

            if (league.multiJoin) {
                multiJoin.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
                joinMultipleCheck.setText(getString(R.string.join_multiple));
                multiJoin.setText("M");
            } else {
                multiJoin.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
                joinMultipleCheck.setText(getString(R.string.msg_single_join));
                multiJoin.setText("S");
            }

            if (league.isConfirmed) {
                confirmContest.setBackground(getResources().getDrawable(R.drawable.indigo_circle));
                confirmContestCheck.setText(getString(R.string.confirm_contest));
                confirmContest.setText("C");
            } else {
                // An unconfirmed private league drops the confirm row entirely instead of showing
                // the "U" badge.
                if (league.isPrivate) {
                    confirmContestLay.setVisibility(View.GONE);
                } else {
                    confirmContest.setBackground(getResources().getDrawable(R.drawable.brown_circle));
                    confirmContestCheck.setText(getString(R.string.msg_unconfirmed));
                    confirmContest.setText("U");
                }
            }
        } else {
            autoAdjustLay.setVisibility(View.GONE);
            confirmContestLay.setVisibility(View.GONE);
            multiJoinLay.setVisibility(View.GONE);
            joinContestCard.setVisibility(View.GONE);
        }

        switchTeamsButton = v.findViewById(R.id.fragment_join_team_btn_switch_teams);
        switchTeamsButton.setOnClickListener(this);
        joinContestButton.setOnClickListener(this);
        LinearLayout switchTeamsLayout = v.findViewById(R.id.fragment_join_team_ll_switch_teams);
        // The switch-teams row appears only when the league reports the user as joined.
        if (!league.isJoined) {
            switchTeamsLayout.setVisibility(View.GONE);
        }
        joinContestButton.setVisibility(View.VISIBLE);
        winnerLayout = v.findViewById(R.id.fragment_join_team_linear_winner);
        winnerLayout.setOnClickListener(this);
        TextView winnerTextView = v.findViewById(R.id.winners_label);
        // The winner row opens a breakdown only when there is more than one winner. For "1" it
        // loses its arrow and is neither clickable nor enabled; for "3" it keeps the dropdown
        // arrow.
        if (Integer.parseInt(league.winnerCount) > 1) {
            winnerLayout.setEnabled(true);
            winnerLayout.setClickable(true);
            winnerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        } else {
            winnerTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            winnerLayout.setClickable(false);
            winnerLayout.setEnabled(false);
        }
        ImageView imageViewTeam1 = v.findViewById(R.id.view_list_img_team1);
        try {
            // Parsing through URL and then toURI checks the logo address first. A malformed
            // address skips loading that image, leaves the placeholder view unchanged and prints
            // the exception. imageUri only keeps the most recent logo.
            imageUri = new URL(matchItem.team1LogoUrl).toURI();
            Glide.with(getActivity())
                    .load(imageUri.toString())
                    .error(R.drawable.place_holder_icon)
                    .placeholder(R.drawable.place_holder_icon)
                    .into(imageViewTeam1);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        ImageView imageViewTeam2 = v.findViewById(R.id.view_list_img_team2);
        try {
            imageUri = new URL(matchItem.team2LogoUrl).toURI();
            Glide.with(getActivity())
                    .load(imageUri.toString())
                    .error(R.drawable.place_holder_icon)
                    .placeholder(R.drawable.place_holder_icon)
                    .into(imageViewTeam2);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }

        // seriesName is used as the match state: "UPCOMING" shows a live start-time ticker and the
        // switch action, and any other value shows a status text and the download action.
        if (matchItem.seriesName
                .equalsIgnoreCase("UPCOMING")) {

            try {
                if (league.leagueName.equalsIgnoreCase("Head To Head")
                        && league.isJoined) {
                    joinContestButton.setVisibility(View.VISIBLE);
                } else {
                    joinContestButton.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                joinContestButton.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
            switchTeamsButton.setText(getString(R.string.label_switch_teams));
            // The shared ticker is fetched from TaggedHolder and must be an ObservableSubject.
            // Every emission rewrites the start-time label from matchItem.startDateTime. The
            // observer is added to disposables so onDestroy stops these updates.
            final ObservableSubject time = (ObservableSubject) TaggedHolder.getInstance().target;
            final ResultObserver observer = new ResultObserver(tick -> startDateTimeView.setText(DateFormatter.format(matchItem.startDateTime)));
            time.subscribe(observer);
            disposables.add(observer);
        } else {
            joinContestCard.setVisibility(View.GONE);
            joinContestButton.setVisibility(View.VISIBLE);
            // This label text is what onClick tests to choose the PDF download over team
            // switching.
            switchTeamsButton.setText("Download Teams");
            startDateTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // "finish" in any case shows "COMPLETED"; any other state, such as "LIVE", is shown as
            // the raw seriesName.
            if (matchItem.seriesName
                    .equalsIgnoreCase("finish")) {
                startDateTimeView.setText("COMPLETED");
                startDateTimeView.setTextColor(ColorStateList.valueOf(Color.WHITE));
            } else {
                startDateTimeView.setText("" + matchItem.seriesName);
                startDateTimeView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // Runs last so that noTeamLayout, viewPager, tabLayout and loadingLayout are all assigned
        // before the reply reaches onResponse.
        loadTeams();

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void bindItem(View v, final List list, final int i, final int viewType) {
        final MyTeam myTeam = (MyTeam) list.get(i);
        LinearLayout player_lay = v.findViewById(R.id.contentPanel);
        CircularImageView circularImageView = v
                .findViewById(R.id.view_list_cimg_picture);
        TextView name = v.findViewById(R.id.view_list_player_name);
        TextView points = v.findViewById(R.id.points);
        TextView rank = v.findViewById(R.id.rank);
        TextDrawable drawable = null;
        ColorPalette colorPalette = ColorPalette.DEFAULT;
        // A colour is drawn from the palette on every bind, so the letter avatar's colour is not
        // tied to the team.
        int colorValue = colorPalette.getRandomColor();
        // The fallback avatar is an oval with the first letter of userTeamName in upper case. If
        // the name is blank after trimming, drawable stays null and Glide gets no error or
        // placeholder image.
        if (myTeam.userTeamName.trim().length() > 0)
            drawable = TextDrawable.builder().buildOval(colorValue,
                    (myTeam.userTeamName.substring(0, 1).toUpperCase()));
        try {
            Glide.with(getActivity())
                    .load(
                            myTeam.photo)
                    .error(drawable)
                    .placeholder(drawable)
                    .into(circularImageView);
        } catch (Exception e) {
            circularImageView.setBackgroundDrawable(drawable);
        }
        // Before the match starts, points are hidden and the rank shows "-", because the rows
        // carry no score yet.
        if (matchItem.seriesName
                .equalsIgnoreCase("UPCOMING")) {
            points.setVisibility(View.GONE);
            name.setText("" + myTeam.userTeamName + "(" + myTeam.teamName + ")");
            rank.setText("-");
        } else {
            boolean isLive = matchItem.seriesName
                    .equalsIgnoreCase("LIVE");

            points.setVisibility(View.VISIBLE);
            // Live matches show the current points and "# rank" with no winnings line.
            if (isLive) {
                points.setText(myTeam.points + "");
                name.setText(myTeam.userTeamName + "(" + myTeam.teamName + ")");
                rank.setText("# " + myTeam.rank);
            } else {
                points.setText((myTeam.points + ""));
                // In a finished match, position alone decides the label. With winnerCount "3", a
                // row at index 2 whose winning_amount is "50" reads "WON ₹50" in green, while
                // index 3 with "10" shows just "₹10". The labels therefore rely on the reply
                // listing teams in rank order.
                if (i < Integer.parseInt(league.winnerCount)) {
                    myTeam.winningAmount = myTeam.winningAmount;
                    // winningAmount must parse as a number. A value of "0" shows the plain name
                    // with no amount line.
                    if (Double.parseDouble(myTeam.winningAmount) > 0) {
                        name.setText(Html.fromHtml(myTeam.userTeamName
                                + "(" + myTeam.teamName + ")"
                                + "<br/><font color=#8BC34A>" + "WON ₹" + (myTeam.winningAmount = myTeam.winningAmount) + "</font>"));
                    } else {
                        name.setText("" + myTeam.userTeamName + "(" + myTeam.teamName + ")");
                    }
                } else {
                    myTeam.winningAmount = myTeam.winningAmount;

                    if (Double.parseDouble(myTeam.winningAmount) > 0) {
                        name.setText(Html.fromHtml(myTeam.userTeamName
                                + "(" + myTeam.teamName + ")"
                                + "<br/><font color=#8BC34A>" + "₹" + (myTeam.winningAmount = myTeam.winningAmount) + "</font>"));
                    } else {
                        name.setText("" + myTeam.userTeamName + "(" + myTeam.teamName + ")");
                    }

                }
                rank.setText("# " + myTeam.rank);
            }
        }
        // Each row gets its own listener carrying its MyTeam, so a tap acts on that entry.
        player_lay.setOnClickListener(new ViewJoinTeamsClickListener(this, myTeam));

        // Rows whose user_id matches the stored "user_id" pref get a cyan background and rewrite
        // the shared joinWithView. With one own entry it names that team; otherwise it shows the
        // count, such as "Joined With 3 teams".
        if (myTeam.userId.equalsIgnoreCase(AppHelper.getStringPref("user_id"))) {
            player_lay.setBackgroundColor(getResources().getColor(R.color.cyan));
            if (joinedTeamCount == 1) {
                joinWithView.setText("Joined With " + myTeam.teamName);
            } else {
                joinWithView.setText("Joined With " + joinedTeamCount + " teams");
            }
        } else {
            // -1 is opaque white as an ARGB int; setting it on every other row resets recycled
            // views that were highlighted before.
            player_lay.setBackgroundColor(-1);
        }
    }

    @Override
    public final void onResponse(JSONObject response, int eventType) {

        try {
            if (eventType == 1) {

                if (loadingLayout.getVisibility() == View.VISIBLE)
                    loadingLayout.setVisibility(View.GONE);
                // The status is compared as the string "200", not as a number.
                if (response.getString("status").equals("200")) {
                    JSONArray data = response.getJSONArray("teams");

                    // Each team object must contain every key read below. A missing key throws a
                    // JSONException, which ends the loop and skips the pager setup, while the
                    // teams already added stay in the list.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);

                        int team_id = object.getInt("team_id");
                        String photo = object.getString("photo");
                        String id = object.getString("id");
                        String match_id = object.getString("match_id");
                        String user_id = object.getString("user_id");
                        String user_team_name = object.getString("user_team_name");
                        String vice_captain_id = object.getString("vice_captain_id");
                        String captain_id = object.getString("captain_id");
                        String created = object.getString("created");
                        String team_name = object.getString("team_name");
                        String player_id = object.getString("player_id");
                        String total_captain = object.getString("captain");
                        String total_vice_captain = object.getString("vice_captain");
                        String status = object.getString("status");
                        String total_wk = object.getString("wk");
                        String total_bat = object.getString("bat");
                        String total_ar = object.getString("ar");
                        String total_bowl = object.getString("bowl");
                        double total_credit = object.getDouble("credit");
                        String rank = object.getString("rank");
                        String points = object.getString("points");
                        String winning_amount = object.getString("winning_amount");

                        // Uses the same user_id test as the row highlight in bindItem, so
                        // joinedTeamCount matches the number of highlighted rows.
                        if (user_id.equalsIgnoreCase(AppHelper.getStringPref("user_id"))) {
                            joinedTeamCount++;
                        }
                        MyTeam model = new MyTeam(team_id, match_id, user_id, created, team_name,
                                player_id, total_captain, total_vice_captain, total_wk, total_bat, total_ar,
                                total_bowl, total_credit, rank, points, winning_amount, false);
                        model.userTeamName = user_team_name;
                        model.photo = photo;
                        model.captainId = captain_id;
                        model.id = id;
                        model.viceCaptainId = vice_captain_id;
                        teams.add(model);

                    }
                    // teamAdapter is notified only when the list has rows; the visibility settings
                    // are the same in both branches.
                    if (teams.size() != 0) {
                        noTeamLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        teamAdapter
                                .notifyDataSetChanged();
                    } else {
                        noTeamLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a non-200 reply the existing teams are kept, and the views are set only
                    // when the list is empty.
                    if (teams.size() == 0) {
                        noTeamLayout.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                    }
                }
            }
            // A new adapter is built after every reply, even an empty or failed one. It gets the
            // shared teams and pageFragments lists along with the match, league and origin values.
            LeaderboardPagerAdapter adapter = new LeaderboardPagerAdapter(getChildFragmentManager(), matchItem, league, teams, pageFragments, type, slabId, originScreen);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

        } catch (Exception e) {
            // Any exception from parsing or view updates is caught here, so a bad reply does not
            // crash the screen; nothing is logged.
            e.toString();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_join_team_btn_join_this_contest:
                try {
                    // Joining only works when the screen was opened with origin "League". The host
                    // must then be a NewLeagueActivity, and a failed cast is caught and printed.
                    if (originScreen.equalsIgnoreCase("League")) {
                        ((NewLeagueActivity) getActivity()).openTeamSelection(league);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.fragment_join_team_btn_switch_teams:

                // Which branch runs depends only on the button's current text, which onViewCreated sets to
                // R.string.label_switch_teams for UPCOMING matches and to "Download Teams"
                // otherwise. Changing either label without matching it here swaps the two actions.
                if (!switchTeamsButton.getText().toString().contains(getString(R.string.label_switch_teams))) {
                    // The user and league ids are sent as a form-style string with progress shown.
                    // The reply's url and file_name are passed in that order to ApkDownloadTask.
                    ApiHelper helper = new ApiHelper(getActivity(), "download_teams_pdf.php", 0, "user_id=" + Profile.getInstance().getUserId() + "&" + "league_id=" + league.leagueId,
                            true, (response, code) -> {
                                // The reply gives the address and file name of the PDF of all
                                // joined teams; it is saved in Download and then opened.
                                if (response.getString("status").equalsIgnoreCase("200")) {
                                    new ApkDownloadTask(0, this).execute(response.getString("url"), response.getString("file_name"));
                                } else {
                                    AppHelper.showToast(getActivity(), response.getString("msg"));
                                }
                            });
                    helper.execute();
                } else {
                    // Opens team selection for this league with the type and slab values; request
                    // code 11 marks the result when it returns to this fragment.
                    Intent intent = new Intent(getActivity(), TeamSelectionActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("slab_id", slabId);
                    intent.putExtra("league_id", league.leagueId + "");
                    startActivityForResult(
                            intent, 11, null);
                }
                break;

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing disposes the ticker observer, so later ticks no longer touch the destroyed
        // views.
        disposables.clear();
        // teamsRefresher may be null, in which case nothing else happens.
        if (teamsRefresher != null) {
            teamsRefresher.refresh();
        }
    }
}
