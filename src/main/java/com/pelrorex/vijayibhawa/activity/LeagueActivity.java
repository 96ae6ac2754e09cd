/*
 * Shows the contests open for the selected match as an expandable list grouped by contest type,
 * and runs the steps for joining one. onCreate binds the match header and controls, then
 * loadLeagues asks the server for the contest list. onResponse rebuilds leagueTypes, leaguesByType
 * and contestsByType from the reply and refreshes the adapter, and bindGroup and bindChild fill
 * the group and contest rows. Joining goes through checkJoinContest, which either sends the user
 * to add cash or opens the join dialog, and onActivityResult resumes that flow when a started
 * activity returns. The match id and selected match come from static fields of MainActivity.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ExpandableBinder;
import app.adapters.ExpandableContestAdapter;
import app.adapters.ItemBinder;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import app.league.JoinTeamsFragment;
import app.league.RefreshListener;

import app.ui.TaggedHolder;
import app.common.AppHelper;
import app.events.ObservableSubject;
import app.matches.ui.DateTextCallback;
import app.observers.ResultObserver;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.ConsumeGroupClickListener;
import app.listeners.FilterToggleListener;
import app.listeners.JoinLeagueListener;
import app.listeners.LeagueAddCashListener;
import app.listeners.LeagueCancelJoinListener;
import app.listeners.LeagueDetailsClickListener;
import app.listeners.LeagueDetailsOpenListener;
import app.listeners.LeagueDetailsSelectListener;
import app.listeners.LeagueDismissClickListener;
import app.listeners.LeagueDismissListener;
import app.listeners.LeagueJoinClickListener;
import app.listeners.LeagueRefreshListener;
import app.listeners.LeagueSelectClickListener;
import app.listeners.LeagueViewMoreListener;
import app.listeners.OpenSortLeagueListener;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click handler, API reply listener (ResponseListener), refresh target for
 * JoinTeamsFragment (RefreshListener), and row binder for the contest list and filter items.
 */
public class LeagueActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, RefreshListener, ItemBinder, ExpandableBinder {
    /**
     * Static count of contests the user has joined. onCreate resets it to 0, onResponse sets it
     * from "contest_joined" and adds one after a successful join. onClick opens
     * ContestViewActivity only while it is above 0.
     */
    public static int contestJoinedCount;

    /**
     * Set from "team_count" in onResponse. At 0 the create-team button shows instead of the team
     * layout, and creating a private contest first starts team creation.
     */
    public static int teamCount;
    /**
     * Static views assigned in onCreate; the end of onResponse switches which of the two is
     * visible.
     */
    public static LinearLayout teamLayout;
    public static Button createTeamButton;
    public final String tag = "LeagueActivity";
    public RelativeLayout noContestLayout;
    /**
     * Set from "private_contest" in each league reply. true lets the create-contest button
     * proceed; false makes onClick show a toast instead.
     */
    public Boolean privateContest = false;
    /**
     * onActivityResult pops this manager's back stack only when it is non-null;
     * showContestFragment uses its own local manager.
     */
    public FragmentManager fragmentManager;
    /**
     * Holds the start-time observer so onDestroy can dispose it and stop updates to startDateView.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Team id list saved when checkJoinContest leaves for AddCashActivity; the
     * ADD_ANOTHER_CONTEST_REQUEST result reopens the join dialog with it.
     */
    private String pendingTeamId = "";
    public ExpandableListView contestList;

    public SwipeRefreshLayout swipeRefresh;
    public TextView startDateView;
    public TextView teamsNameView;
    public TextView teamsName2View;
    public static TextView myTeamCountView;
    public static TextView contestJoinedView;
    public Button createContestButton;
    public Button contestCodeButton;
    public String matchId;
    public MatchItem matchItem;
    /**
     * Group keys in the order the reply lists them, one per run of same-type leagues; the
     * adapter's groups follow this list.
     */
    public final ArrayList<String> leagueTypes = new ArrayList<>();
    public final ArrayList<LeagueDetails> allLeagues = new ArrayList<>();
    /**
     * League list for the type currently being grouped. When a group closes, a new list replaces
     * it, so the list already stored in leaguesByType is not changed by later adds.
     */
    public ArrayList<LeagueDetails> currentLeagues = new ArrayList<>();
    /**
     * Every league of a type. bindGroup compares its size with maxPreviewCount to decide whether
     * to show "More".
     */
    public final HashMap<String, List<LeagueDetails>> leaguesByType = new HashMap<>();

    /**
     * First maxPreviewCount leagues of each type. This same map instance is handed to the adapter,
     * and onResponse refills it in place before notifyDataSetChanged.
     */
    public final HashMap<String, List<LeagueDetails>> contestsByType = new HashMap<>();
    public ArrayList<LeagueDetails> currentTypeContests = new ArrayList<>();
    /**
     * Preview limit per group. Example: a type with 5 leagues keeps 3 in contestsByType and 5 in
     * leaguesByType, so its header shows "More".
     */
    public final int maxPreviewCount = 3;

    public TextView allContestCountView;
    public LinearLayout allContestsLayout;

    /**
     * Shared by the join dialog and the wallet dialog, whichever opened last. onResponse dismisses
     * it after a join reply.
     */
    public Dialog joinDialog = null;
    /**
     * Contest the user is acting on. checkJoinContest, showJoinDialog, showContestFragment and the
     * join reply branch read it, so it must be set before they run.
     */
    public LeagueDetails league;
    public ExpandableContestAdapter leagueAdapter;

    /**
     * Computed in checkJoinContest and read by showJoinDialog, including when the join resumes
     * after adding cash.
     */
    public double amountToAdd = 0, payAmount = 0, cashBonusAmount = 0;

    @Override
    public void onClick(View view) {


        Intent intent;
        switch (view.getId()) {
            case R.id.activity_contest_tv_myTeam:
            case R.id.activity_contest_ll_myTeam:
                intent = new Intent(this, MyTeamActivity.class);
                intent.putExtra("REQUEST", 0);
                startActivity(intent);

                break;

            case R.id.activity_contest_ll_contest_size:
            case R.id.activity_contest_tv_contest_joined:
                if (contestJoinedCount > 0) {
                    intent = new Intent(this, ContestViewActivity.class);
                    intent.putExtra("from", "LeagueActivity");
                    // Passes the same match id that loadLeagues sends to the server.
                    intent.putExtra("match_id", MainActivity.lastSearchText);
                    startActivity(intent);
                } else {
                    View view1 = findViewById(R.id.activity_contests);
                    Snackbar.make(view1, view1.getResources().getText(R.string.msg_no_contest_joined), Snackbar.LENGTH_SHORT).show();
                }
                break;


            case R.id.create_team_btn:

                intent = new Intent(this, CreateTeamNewAcitvity.class);
                startActivity(intent);

                break;

            case R.id.activity_league_btn_create_contest:
                // With no team yet, team creation starts under CONTEST_CREATION_REQUEST, and
                // onActivityResult then forwards the new team id to CreateContestActivity.
                // Otherwise CreateContestActivity opens with team_id "0".
                if (privateContest) {


                    if (teamCount < 1) {
                        intent = new Intent(this, CreateTeamNewAcitvity.class);
                        startActivityForResult(intent, CONTEST_CREATION_REQUEST);

                    } else {
                        intent = new Intent(this, CreateContestActivity.class);
                        intent.putExtra("team_id", "0");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "You can't create more then 1 private contest.", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.activity_league_btn_contest_code: {
                intent = new Intent(LeagueActivity.this, InviteContestActivity.class);
                // This result takes the first branch of onActivityResult.
                startActivityForResult(intent, REQFCODE);
            }
            break;

            default:
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        loadLeagues();

        setContentView(R.layout.activity_league);
        MyTeamActivity.teamCount = 0;
        contestJoinedCount = 0;
        allContestCountView = findViewById(R.id.all_contest_count);


        // Copies of the shared match id and match. On the REQFCODE result, onActivityResult writes
        // them back to MainActivity before reloading.
        matchId = MainActivity.lastSearchText;
        ImageView closeButton = findViewById(R.id.imgBackButton);
        closeButton.setOnClickListener(new LeagueRefreshListener(this));

        matchItem = MainActivity.selectedMatch;


        (findViewById(R.id.activity_contest_ll_myTeam)).setOnClickListener(this);
        findViewById(R.id.activity_contest_ll_contest_size).setOnClickListener(this);

        allContestsLayout = findViewById(R.id.all_contests);

        getIntent().getStringExtra("type");


        myTeamCountView = findViewById(R.id.activity_contest_tv_myTeam);
        myTeamCountView.setOnClickListener(this);
        startDateView = findViewById(R.id.view_list_tv_start_date_time);


        // The shared clock ticks the match start-time text
        ObservableSubject walletEvents = (ObservableSubject) TaggedHolder.getInstance().target;
        // The DateTextCallback writes into startDateView. The observer is also added to
        // subscriptions so onDestroy can dispose it.
        ResultObserver walletObserver = new ResultObserver(new DateTextCallback(startDateView, MainActivity.selectedMatch, 0));
        walletEvents.subscribe(walletObserver);
        subscriptions.add(walletObserver);

        CircleImageView homeTeamIcon = findViewById(R.id.img_team1);
        CircleImageView vaway = findViewById(R.id.img_team2);
        // A missing match or logo URL throws here. The exception is caught and printed, and the
        // header icons stay empty.
        try {
            Glide.with(this)
                    .load(MainActivity.selectedMatch.team1LogoUrl)
                    .error(R.drawable.error)
                    .placeholder(R.drawable.place_holder_icon)
                    .into(homeTeamIcon);
            Glide.with(this)
                    .load(MainActivity.selectedMatch.team2LogoUrl)
                    .error(R.drawable.error)
                    .placeholder(R.drawable.place_holder_icon)
                    .into(vaway);
        } catch (Exception e) {
            e.printStackTrace();
        }
        teamsNameView = findViewById(R.id.teams_name);
        teamsName2View = findViewById(R.id.teams_name2);
        // A null short name throws on toUpperCase. It is caught, and the team names stay blank.
        try {
            teamsNameView.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase());
            teamsName2View.setText(MainActivity.selectedMatch.team2ShortName.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }


        contestJoinedView = findViewById(R.id.activity_contest_tv_contest_joined);

        contestJoinedView.setOnClickListener(this);

        noContestLayout = findViewById(R.id.contest_joined_ll_no_contest_joined);

        swipeRefresh = findViewById(R.id.cash_swipe_refersh_layout);
        // Pulling to refresh reruns the league request; onResponse then turns the spinner off.
        swipeRefresh.setOnRefreshListener(() -> loadLeagues());
        teamLayout = findViewById(R.id.team_lay);
        createTeamButton = findViewById(R.id.create_team_btn);
        createTeamButton.setOnClickListener(this);

        createContestButton = findViewById(R.id.activity_league_btn_create_contest);
        createContestButton.setOnClickListener(this);

        contestCodeButton = findViewById(R.id.activity_league_btn_contest_code);
        contestCodeButton.setOnClickListener(this);

        contestList = findViewById(R.id.cust_list_query);
        // The adapter is built over the same leagueTypes list and contestsByType map that
        // onResponse refills, and gets this activity for both binder roles.
        leagueAdapter = new ExpandableContestAdapter(leagueTypes, contestsByType, this, this);
        contestList.setAdapter(leagueAdapter);
        contestList.setChildIndicator(null);

        ConsumeGroupClickListener consumeGroupClickListener = new ConsumeGroupClickListener(this, 0);
        contestList.setOnGroupClickListener(consumeGroupClickListener);

        ImageView walletButton = findViewById(R.id.imgWalletIButton);
        walletButton.setOnClickListener(new OpenSortLeagueListener(this));

        // onResponse writes to swipeRefresh, contestList, the buttons and the count views, which
        // are all looked up above this call.
        loadLeagues();

        allContestsLayout.setOnClickListener(new OpenSortLeagueListener(this));
    }

    /**
     * Builds the query by hand. Example: match "77" and user "5" request
     * "league_v5.php?match_id=77&user_id=5". The reply comes back to onResponse under
     * LEAGUES_REQUEST.
     */
    public final void loadLeagues() {
        StringBuilder query = new StringBuilder();
        query.append("match_id");
        query.append("=");
        query.append(MainActivity.lastSearchText);
        query.append("&user_id");
        query.append("=");
        query.append(Profile.getInstance().getUserId());
        new ApiHelper(this, "league_v5.php?" + query, LEAGUES_REQUEST, "", true, this).execute();
    }

    /**
     * Example: leagueId 42 requests "get_winning_breakup_v5.php?contest_id=42".
     */
    public final void loadWinningBreakup(LeagueDetails contestItem) {
        StringBuilder query = new StringBuilder();
        query.append("contest_id");
        query.append("=");
        query.append(contestItem.leagueId);
        // The reply opens the prize list of the contest, not this activity's onResponse.
        new ApiHelper(this, "get_winning_breakup_v5.php?" + query, WINNING_BREAKUP_REQUEST, "",
                true, (response, code) -> NewLeagueActivity.showWinningBreakup(this, contestItem, response)).execute();
    }

    /**
     * Works out the total fee for every team in teamID and compares it with what Profile reports
     * the user can pay. If more than 1 is missing, the user is sent to add cash; otherwise the
     * join dialog opens.
     */
    public final void checkJoinContest(String teamID) {
        // Example: entryFee "50" and teamID "11,12" give prize = 50 * 2 = 100. An entryFee that is
        // not a number throws NumberFormatException.
        String[] teamIDs = teamID.split(",");
        double prize = Double.valueOf(league.entryFee)
                * teamIDs.length;

        double userWinningCash = Profile.getInstance()
                .calculatePayable(prize, league.maxCashBonus, league.maxReferralBonus);

        // Shortfall is the total fee minus calculatePayable's result. Example: fee 100 and payable
        // 60 give 40, which goes to AddCashActivity; payable 100 gives 0, which opens the dialog.
        amountToAdd = prize - userWinningCash;

        // Example: fee 100 and usable 20 give payAmount 80 and cashBonusAmount 20.
        payAmount = prize - Profile.getInstance()
                .calculateUsableCash(prize, league.maxCashBonus, league.maxReferralBonus);

        cashBonusAmount = Profile.getInstance()
                .calculateUsableCash(prize, league.maxCashBonus, league.maxReferralBonus);

        // If the usable amount exceeds the fee, e.g. 120 against 100, payAmount would be -20; it
        // is floored to 0.
        if (payAmount < 0)
            payAmount = 0;
        // Strictly above 1, so a shortfall of exactly 1 or less still opens the join dialog.
        if (amountToAdd > 1) {
            pendingTeamId = teamID;
            Intent addCashRequest = new Intent(this, AddCashActivity.class);
            addCashRequest.putExtra("amount", amountToAdd);
            addCashRequest.putExtra("from", "LeagueActivity");
            // onActivityResult resumes this only when AddCashActivity returns a non-null data
            // Intent.
            startActivityForResult(addCashRequest, ADD_ANOTHER_CONTEST_REQUEST);
        } else {
            showJoinDialog(teamID, payAmount);
        }
    }

    /**
     * Shows the total balance, cashBonusAmount, the single-team entry fee and payAmount, which
     * covers every team in teamID. The Join button hands teamID to JoinLeagueListener, and the
     * dialog stays in joinDialog so the join reply can dismiss it.
     */
    public final void showJoinDialog(String teamID, double payAmount) {
        joinDialog = new Dialog(this);
        joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinDialog.setContentView(R.layout.dialog_join_contest);

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_wallet_amount))
                .setText("₹"
                        + Profile.getInstance()
                        .getTotalBalance());

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_cash_bonus))
                .setText("₹"
                        + cashBonusAmount);

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_entry_fees))
                .setText("₹"
                        + Double.parseDouble(league.entryFee));

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_pay_amount))
                .setText("₹"
                        + payAmount);

        Button joinButton = joinDialog.findViewById(R.id.dialog_btn_join_contest);
        joinButton.setOnClickListener(new JoinLeagueListener(this, teamID));

        Button cancelButton = joinDialog.findViewById(R.id.dialog_btn_cancel);
        cancelButton.setOnClickListener(new LeagueCancelJoinListener(this));

        joinDialog.show();
    }

    /**
     * Shown when a league reply contains no contests. The activity window's soft-input mode is
     * also changed here, and the dialog fills the width on a transparent background.
     */
    public final void showConfirmDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it; the close view, through
        // LeagueDismissListener, is the only way out shown here.
        dialog.setCancelable(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.delte_confir_layout);
        TextView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new LeagueDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Slides JoinTeamsFragment over frame_layout for the current league in "contestview" mode. It
     * registers this activity as the fragment's refresher, so the fragment can reach refresh().
     */
    public final void showContestFragment() {

        String viewType = "contestview";

        JoinTeamsFragment fragment = JoinTeamsFragment.newInstance(viewType, league);
        fragment.teamsRefresher = this;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_right, R.anim.slide_out_left);

        transaction.add(R.id.frame_layout, fragment, null);
        // Puts the fragment on the back stack, so Back, or a popBackStack in onActivityResult,
        // removes it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Lists the five balances held in Profile; onResponse updates four of them on every league
     * reply. It reuses the joinDialog field, replacing any join dialog reference.
     */
    public final void showWalletDialog() {

        joinDialog = new Dialog(this);
        joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinDialog.setContentView(R.layout.dialog_wallet_balance);

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_total_balance))
                .setText("₹"
                        + Profile.getInstance()
                        .getTotalBalance());

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_cash_balance))
                .setText("₹" + Profile.getInstance()
                        .getCashBonus());

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_referral_balance))
                .setText("₹"
                        + Profile.getInstance()
                        .getReferralCash());

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_add_cash_amount))
                .setText("₹" + Profile.getInstance()
                        .getAddCash());

        ((TextView) joinDialog.findViewById(R.id.dialog_tv_winning_amount))
                .setText("₹"
                        + Profile.getInstance()
                        .getWinningAmount());

        Button cashButton = joinDialog.findViewById(R.id.dialog_btn_add_cash);

        cashButton.setOnClickListener(new LeagueAddCashListener(this));

        Button cancelButton = joinDialog.findViewById(R.id.dialog_btn_cancel);
        cancelButton.setOnClickListener(new LeagueDismissClickListener(this));

        joinDialog.show();
    }

    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        swipeRefresh.setRefreshing(false);
        try {
            if (requestCode == LEAGUES_REQUEST) {
                // Empties every collection first, so a reload rebuilds the groups instead of
                // appending duplicates.
                leagueTypes.clear();
                leaguesByType.clear();
                contestsByType.clear();
                currentTypeContests.clear();
                allLeagues.clear();
                currentLeagues.clear();

                // Stores the wallet figures as strings in Profile, where the wallet dialog and the
                // join calculation read them.
                Profile.getInstance().saveReferralCash("" + response.getDouble("referral_bonus"));
                Profile.getInstance().saveAddCash("" + response.getDouble("add_cash"));
                Profile.getInstance().saveCashBonus("" + response.getDouble("cash_bonus"));
                Profile.getInstance().saveWinningAmount("" + response.getDouble("cash_winning"));
                privateContest = response.getBoolean("private_contest");

                // The button is tinted white when a private contest is allowed and grey when not,
                // but it stays enabled either way, so onClick shows the toast in the grey case.
                if (privateContest) {
                    Drawable background = createContestButton.getBackground();
                    DrawableCompat.setTint(background, ResourcesCompat.getColor(getResources(), R.color.white, null));
                    createContestButton.setEnabled(true);
                    createContestButton.setBackground(background);
                } else {
                    Drawable background = createContestButton.getBackground();
                    DrawableCompat.setTint(background, ResourcesCompat.getColor(getResources(), R.color.grey, null));
                    createContestButton.setEnabled(true);
                    createContestButton.setBackground(background);
                }

                Drawable codeBackground = contestCodeButton.getBackground();
                DrawableCompat.setTint(codeBackground, ResourcesCompat.getColor(getResources(), R.color.white, null));
                contestCodeButton.setEnabled(true);
                contestCodeButton.setBackground(codeBackground);

                JSONArray leagues = response.getJSONArray("league");
                // Total contests across every type.
                allContestCountView.setText("" + leagues.length());
                // Starts empty, so the first league switches the type without closing a group,
                // because currentLeagues is still empty.
                String currentLeagueType = "";
                // Grouping assumes the reply lists same-type leagues together. A type appearing in
                // two separate runs gets its key added twice, and the later lists replace the
                // earlier ones in the maps. Example: [A, A, B] closes A with two leagues when B
                // arrives, and the last index closes B, so leagueTypes is [A, B].
                for (int i = 0; i < leagues.length(); i++) {
                    JSONObject leagueJson = leagues.getJSONObject(i);
                    int contestId = leagueJson.getInt("id");
                    String matchId = leagueJson.getString("match_id");
                    String typeName = leagueJson.getString("type");
                    String desc = leagueJson.getString("type_name");
                    Log.v(tag, "::::Type Name" + desc);

                    String topPrize = leagueJson.getString("top_prize");
                    String maxTeams = leagueJson.getString("max_teams");
                    String winners = leagueJson.getString("winners");
                    String winningAmount = leagueJson.getString("winning_amount");
                    int capacity = leagueJson.getInt("contest_size");
                    String winner = leagueJson.getString("winner");
                    String winningAmountStr = leagueJson.getString("winning_amount_str");

                    // Read as an int and stored as a string, e.g. 50 becomes "50", which
                    // checkJoinContest later parses.
                    int price = leagueJson.getInt("entry_fees");
                    // These flags come as 0/1 ints. multi_joined 1 and auto_adjust 1 mean true,
                    // while cancel_contest 0 means the contest is confirmed.
                    boolean multiJoin = leagueJson.getInt("multi_joined") == 1;
                    boolean autoAdjust = leagueJson.getInt("auto_adjust") == 1;
                    boolean notAutoCancel = leagueJson.getInt("cancel_contest") == 0;
                    boolean joined = leagueJson.getBoolean("is_joined");

                    int left = leagueJson.getInt("spot_left");
                    leagueJson.getInt("joined_id");

                    LeagueDetails league;
                    double maxCashBonusUse = leagueJson.getDouble("max_cash_bonus_used");
                    double maxReferralBonusUse = leagueJson.getDouble("max_referral_bonus_used");
                    String leagueTitle = leagueJson.getString("league_name");
                    String slug = leagueJson.getString("slug");
                    String image = leagueJson.getString("image");
                    league = new LeagueDetails(
                            contestId,
                            matchId,
                            leagueTitle,
                            typeName,
                            "" + winningAmount,
                            winner,
                            "" + price,
                            left,
                            capacity,
                            joined);

                    // isPrivate holds auto adjust.
                    league.maxCashBonus = maxCashBonusUse;
                    league.maxReferralBonus = maxReferralBonusUse;
                    league.isPrivate = autoAdjust;
                    league.multiJoin = multiJoin;
                    league.slug = slug;
                    league.image = image;
                    // isConfirmed is true when the contest is not auto-cancelled.
                    league.topPrize = topPrize;
                    league.winningAmountStr = winningAmountStr;
                    league.maxTeams = maxTeams;
                    league.winners = winners;
                    league.isConfirmed = notAutoCancel;
                    league.typeName = desc;

                    // Close the previous group when the league type changes
                    if (!currentLeagueType.equals(typeName)) {
                        // Stores the finished group only if it has leagues, then allocates fresh
                        // lists for the next type.
                        if (currentLeagues.size() > 0) {
                            leagueTypes.add(currentLeagueType);
                            leaguesByType.put(currentLeagueType, currentLeagues);
                            contestsByType.put(currentLeagueType, currentTypeContests);
                            currentLeagues = new ArrayList<>();
                            currentTypeContests = new ArrayList<>();
                        }
                        currentLeagueType = typeName;
                    }

                    // Every league goes into allLeagues and the full type list; only the first
                    // three of a type go into the preview list.
                    allLeagues.add(league);
                    if (currentTypeContests.size() < maxPreviewCount)
                        currentTypeContests.add(league);
                    currentLeagues.add(league);
                    // No later type change will close the final group, so the last index closes it
                    // here. For a one-league reply, that league's type is the only group.
                    if (leagues.length() - 1 == i) {
                        leagueTypes.add(currentLeagueType);
                        contestsByType.put(currentLeagueType, currentTypeContests);
                        leaguesByType.put(currentLeagueType, currentLeagues);

                    }
                }
                // Read after the loop. If parsing threw earlier, the counts keep their previous
                // values.
                contestJoinedCount = response.getInt("contest_joined");
                teamCount = response.getInt("team_count");

                if (leagueTypes.size() == 0) {
                    showConfirmDialog();
                }

            } else if (requestCode == WINNING_BREAKUP_REQUEST) {
                // Success is the string "200", compared case-insensitively. Only on success are
                // the balances saved, the league marked joined, the count raised and the list
                // reloaded. The message is toasted and the dialog dismissed either way.
                String status = response.getString("status");
                String msg = response.getString("msg");
                if (status.equalsIgnoreCase("200")) {
                    Profile.getInstance().saveReferralCash("" + response.getDouble("referral_bonus"));
                    Profile.getInstance().saveAddCash("" + response.getDouble("add_cash"));
                    Profile.getInstance().saveCashBonus("" + response.getDouble("cash_bonus"));
                    Profile.getInstance().saveWinningAmount("" + response.getDouble("cash_winning"));
                    league.isJoined = true;
                    contestJoinedCount += 1;
                    loadLeagues();
                }
                AppHelper.showToast(this, "" + msg);
                joinDialog.dismiss();
            }
        } catch (Exception e) {
            e.toString();

        }
        // The all-contests layout is hidden in both cases. An empty type list shows the no-contest
        // layout instead of the list.
        if (leagueTypes.size() < 1) {
            contestList.setVisibility(View.GONE);
            allContestsLayout.setVisibility(View.GONE);
            noContestLayout.setVisibility(View.VISIBLE);
        } else {
            contestList.setVisibility(View.VISIBLE);
            noContestLayout.setVisibility(View.GONE);
            allContestsLayout.setVisibility(View.GONE);
        }

        // Tells the adapter its shared list and map were refilled.
        leagueAdapter.notifyDataSetChanged();

        contestJoinedView.setText("" + contestJoinedCount);
        myTeamCountView.setText("" + teamCount);
        // With no teams, only the create-team button shows; otherwise only the team layout does.
        if (teamCount == 0) {
            createTeamButton.setVisibility(View.VISIBLE);
            teamLayout.setVisibility(View.GONE);
        } else {
            createTeamButton.setVisibility(View.GONE);
            teamLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The API codes (1, 2) and activity codes (101–105) must stay distinct within each group,
     * since onResponse and onActivityResult branch on them.
     */
    private static final int LEAGUES_REQUEST = 1;
    private static final int CONTEST_CREATION_REQUEST = 101;
    private static final int JOIN_CONTEST_REQUEST = 103;
    private static final int TEAM_CREATION_REQUEST = 104;
    private static final int WINNING_BREAKUP_REQUEST = 2;
    private static final int ADD_ANOTHER_CONTEST_REQUEST = 102;
    private static final int REQFCODE = 105;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQFCODE) {

            MainActivity.lastSearchText = matchId;
            MainActivity.selectedMatch = matchItem;
            loadLeagues();
        } else {


            Intent intent;
            if (data == null)
                return;
            if (requestCode == TEAM_CREATION_REQUEST) {
                if (fragmentManager != null)
                    fragmentManager.popBackStack();
                // The team id arrives as an int, defaulting to 0, and becomes a string, e.g. 12
                // becomes "12". The join continues only when isNew_OR_Update is true.
                String teamID = data.getIntExtra("team_id", 0) + "";
                if (data.getBooleanExtra("isNew_OR_Update", false))
                    checkJoinContest(teamID + "");
            } else if (requestCode == JOIN_CONTEST_REQUEST) {
                if (fragmentManager != null)
                    fragmentManager.popBackStack();
                // This id may list several teams separated by commas, e.g. "11,12", which
                // checkJoinContest charges as two entries.
                String teamID = data.getStringExtra("team_id");
                checkJoinContest(teamID + "");
            } else if (requestCode == ADD_ANOTHER_CONTEST_REQUEST) {
                if (fragmentManager != null)
                    fragmentManager.popBackStack();
                // Resumes after adding cash with the payAmount and team id kept before leaving.
                showJoinDialog(pendingTeamId, payAmount);
            } else if (requestCode == CONTEST_CREATION_REQUEST) {
                if (fragmentManager != null)
                    fragmentManager.popBackStack();
                // Forwards the team just created to contest creation.
                intent = new Intent(this, CreateContestActivity.class);
                intent.putExtra("team_id", data.getStringExtra("team_id"));
                startActivity(intent);
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Disposes the start-time observer before the activity is torn down.
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_league, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the wallet item is handled here; the superclass result is returned for every item.
        int id = item.getItemId();

        if (id == R.id.action_wallet) {
            showWalletDialog();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void refresh() {
        setTitle(R.string.label_league_details);

    }


    @Override
    public final void bindGroup(int groupPosition, View view, Object group, Object children) {
        contestList.expandGroup(groupPosition);
        LeagueDetails item;
        item = ((LeagueDetails) children);

        ImageView imageView = view.findViewById(R.id.indicator);

        LinearLayout viewMore = view.findViewById(R.id.view_more);
        TextView moreTextView = view.findViewById(R.id.child_count);
        String contestType = (String) group;
        LinearLayout viewLayout = view.findViewById(R.id.view_league_type);
        viewLayout.setOnClickListener(new LeagueViewMoreListener(this, contestType));
        // Every key in leagueTypes has a list in leaguesByType, so get never misses here. Up to 3
        // leagues hide "More" and disable the header; 4 or more enable it, and a tap goes to
        // LeagueViewMoreListener with this type.
        if (leaguesByType.get(contestType).size() <= maxPreviewCount) {
            viewMore.setVisibility(View.GONE);
            viewLayout.setEnabled(false);
        } else {
            viewLayout.setEnabled(true);
            viewMore.setVisibility(View.VISIBLE);
            moreTextView.setText("More");
        }

        ImageView endImageView = view.findViewById(R.id.list_league_icon);
        try {
            // image is set in onResponse; an empty one skips the load.
            if (!item.image.equalsIgnoreCase(""))
                Glide.with(this)
                        .load(item.image)
                        .error(R.drawable.place_holder_icon)
                        .placeholder(R.drawable.place_holder_icon)
                        .into(endImageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The parsed URL is not kept. A malformed or empty image string only prints a stack
            // trace, and the header still binds.
            URL url = new URL(item.image);
            url.toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }



        // The type key "15" gets a lime header; every other type uses the window background.
        viewLayout.setBackgroundColor(contestType.equalsIgnoreCase("15") ?
                getResources().getColor(R.color.lime) : getResources().getColor(R.color.window_background));

        TextView textView = view.findViewById(R.id.list_league_type);

        textView.setText(item.leagueName);

        TextView textView1 = view.findViewById(R.id.list_league_slug);
        textView1.setText(item.slug);
    }


    @Override
    public final void bindChild(View view, Object child) {
        LeagueDetails item = ((LeagueDetails) child);
        LinearLayout layout = view.findViewById(R.id.list_league_ll_main);
        RelativeLayout teamViewLayout = view.findViewById(R.id.viewLeaderConet);
        TextView topPrizeView = view.findViewById(R.id.topPrize);
        topPrizeView.setText("1st " + item.topPrize);

        TextView maxTeamView = view.findViewById(R.id.maxteam);
        maxTeamView.setText("Max Teams: " + item.maxTeams);

        TextView multiJoinView = view.findViewById(R.id.multiJoin);

        TextView autoAdjustView = view.findViewById(R.id.autoAdjust);

        TextView bonus = view.findViewById(R.id.bonus);

        TextView confirmView = view.findViewById(R.id.confirmContest);

        LinearLayout bottomLayout = view.findViewById(com.appsflyer.R.id.bottom);

        LinearLayout winningLayout = view.findViewById(R.id.list_league_total_winning);
        LinearLayout priceDistributionLayout = view.findViewById(R.id.list_league_ll_price_distribution);
        LinearLayout relatedLayout = view.findViewById(R.id.bottomLayout);

        layout.setOnClickListener(new LeagueSelectClickListener(this, item));
        teamViewLayout.setOnClickListener(new LeagueDetailsSelectListener(this, item));

        Button cashView = view.findViewById(R.id.list_league_cash_entry_fees);
        cashView.setText("₹" + item.entryFee);

        TextView textView1 = view.findViewById(R.id.list_league_cash_winning_amount);
        textView1.setText("₹ " + item.winningAmountStr);

        TextView winningView = view.findViewById(R.id.winner_count);
        LinearLayout winings = view.findViewById(R.id.view_bouns);
        LinearLayout winner = view.findViewById(R.id.winner_layout);

        winningView.setText("" + item.winners);
        TextView winnerView = view.findViewById(R.id.list_league_cash_winner_count);
        winnerView.setText(item.winnerCount);

        // Makes the price-distribution area tappable; its listener is set at the end of this
        // method.
        priceDistributionLayout.setEnabled(true);
        priceDistributionLayout.setEnabled(true);
        priceDistributionLayout.setClickable(true);

        TextView titleText = view.findViewById(R.id.list_league_type_practice);

        // Adds a drop-down arrow to the winning amount, which opens the contest details through
        // LeagueDetailsClickListener.
        textView1.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.ic_arrow_drop_down_black_24dp, 0);

        TextView currentView = view.findViewById(R.id.list_league_cash_team_joined);
        // The progress bar shows filled spots as contestSize
        // minus spotsLeft. Example: 100 teams with 30 left shows 70 of 100.
        int spotsLeft = item.spotsLeft;

        // Zero or negative spots left read "League Full" in bold red; otherwise the remaining
        // count is shown.
        if (spotsLeft < 1) {
            currentView.setText("League Full");
            currentView.setTypeface(Typeface.DEFAULT_BOLD);
            currentView.setTextColor(getResources().getColor(R.color.red));
        } else {
            currentView.setText("Only " + (spotsLeft) + " spots left");
            currentView.setTypeface(Typeface.DEFAULT);
        }
        // The sum of maxCashBonus and maxReferralBonus is capped
        // at 100. Example: 60 + 50 = 110 shows "100 % Bonus".
        int totalBonus = (int) (item.maxCashBonus + item.maxReferralBonus);
        if (totalBonus > 100)
            totalBonus = 100;


        // isPrivate, which holds auto adjust, controls the auto-adjust badge.
        if (item.isPrivate)
            autoAdjustView.setVisibility(View.VISIBLE);
        else
            autoAdjustView.setVisibility(View.GONE);

        // multiJoin picks the badge: "M" allows several teams, "S" one.
        if (item.multiJoin) {
            multiJoinView.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
            multiJoinView.setText("M");
        } else {
            multiJoinView.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
            multiJoinView.setText("S");
        }

        // Confirmed contests show "C". An unconfirmed auto-adjust contest hides the badge; any
        // other unconfirmed contest shows "U".
        confirmView.setVisibility(View.VISIBLE);
        if (item.isConfirmed) {
            confirmView.setBackground(getResources().getDrawable(R.drawable.indigo_circle));
            confirmView.setText("C");
        } else {
            if (item.isPrivate) {
                confirmView.setVisibility(View.GONE);
            } else {
                confirmView.setBackground(getResources().getDrawable(R.drawable.brown_circle));
                confirmView.setText("U");
            }
        }

        // FREE contests and contests with zero bonus hide the bonus badge. INVISIBLE still keeps
        // its space in the layout.
        if (!item.contestType.equalsIgnoreCase("FREE") && totalBonus > 0) {
            bonus.setVisibility(View.VISIBLE);
            bonus.setText(totalBonus + " % Bonus");
        } else
            bonus.setVisibility(View.INVISIBLE);


        TextView textView2 = view.findViewById(R.id.list_league_cash_total_teams);
        textView2.setText(item.contestSize + " Teams");


        ProgressBar progressBar = view.findViewById(R.id.horizontal_progress_bar);
        progressBar.setMax(item.contestSize);
        progressBar.setProgress(item.contestSize - spotsLeft);

        // Practice contests hide all winning details.
        if (item.typeName.equalsIgnoreCase("PRACTICE")) {
            winner.setVisibility(View.GONE);
            winings.setVisibility(View.GONE);
            relatedLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            cashView.setText("Join");
        } else {
            winner.setVisibility(View.VISIBLE);
            winings.setVisibility(View.VISIBLE);
            relatedLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            cashView.setText("₹" + item.entryFee);
        }

        // isJoined is set after a successful join. A multi-join contest keeps the button with a "+";
        // a single-join contest hides it.
        if (item.isJoined) {
            if (item.multiJoin) {
                cashView.setText("₹" + item.entryFee + "+");
                cashView.setVisibility(View.VISIBLE);
            } else {
                cashView.setText("₹" + item.entryFee);
                cashView.setVisibility(View.GONE);
            }
        } else {
            cashView.setVisibility(View.VISIBLE);
            cashView.setText("₹" + item.entryFee);
        }


        // The fee button joins through LeagueJoinClickListener; the winning amount and the price
        // area open the contest's details.
        cashView.setOnClickListener(new LeagueJoinClickListener(this, item));

        textView1.setOnClickListener(new LeagueDetailsClickListener(this, item));
        priceDistributionLayout.setOnClickListener(new LeagueDetailsOpenListener(this, item));


    }


    @Override
    public final void bindItem(View view, List items, int index, int type) {
        TextView textView = view.findViewById(R.id.val);

        Filter filter = (Filter) items.get(index);
        textView.setText(null);
        textView.setBackgroundColor(filter.selected ? getResources().getColor(R.color.green) :
                getResources().getColor(R.color.window_background));


        textView.setOnClickListener(new FilterToggleListener(this, filter, textView));
    }
}
