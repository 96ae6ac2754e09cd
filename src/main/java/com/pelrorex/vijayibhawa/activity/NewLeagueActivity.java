package com.pelrorex.vijayibhawa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.RankCalculation;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppHelper;
import app.league.BlankFragment2;
import app.league.LeagueFragment;
import app.league.MyContestFragment;
import app.league.MyTeamFragment;
import app.league.WinningsBreakupFragment;
import app.listeners.DismissDialogListener2;
import app.listeners.FragmentTabPagerAdapter;
import app.listeners.JoinContestListener;
import app.listeners.NewLeagueAddCashListener;
import app.listeners.NewLeagueJoinCancelListener;
import app.listeners.NewLeagueRefreshListener;
import app.listeners.PageChangeDispatcher;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

/**
 * The match lobby: three tabs, the match's contests (LeagueFragment), the contests joined
 * (MyContestFragment) and the teams made (MyTeamFragment). For Cricket a second tab row switches
 * between 7+4 and 10+1 players and rebuilds the tabs for that innings type. It also joins a
 * contest picked in one of its fragments: team choice, fee split and confirm dialog.
 */
public class NewLeagueActivity extends BaseActivity implements ResponseListener {

    /** "7" for 7+4 players, "10" for 10+1; fragments pick the innings_type of their requests from it. */
    public static String inningsType = "7";
    public static LeagueDetails selectedLeague;
    /** Counts shown on the tabs; updateTabTitles stores them. */
    public static int contestJoined;
    public static int teamCount;
    /** The contest groups LeagueFragment parsed, by type; the same map object. */
    public static final HashMap<String, List<LeagueDetails>> leagueGroups = LeagueFragment.leagueGroups;
    public static TabLayout mainTabs;

    public TabLayout inningsTabs;
    public ViewPager mainViewPager;
    public ViewPager inningsViewPager;
    /** All contests of the match; LeagueFragment points it at its list after each load. */
    public ArrayList<LeagueDetails> allLeagues = new ArrayList<>();
    public Dialog dialog;
    public String joinTeamIds = "";
    public double addCashAmount, payableAmount, cashBonusAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_league;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 7+4 tab is the first one, so every visit starts there.
        inningsType = "7";
        findViewById(R.id.imgBackButton).setOnClickListener(v -> finish());
        findViewById(R.id.imgWalletIButton).setOnClickListener(new NewLeagueRefreshListener(this));
        TextView title = findViewById(R.id.title_text);
        try {
            title.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase() + " vs " + MainActivity.selectedMatch.team2ShortName.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainTabs = findViewById(R.id.tabs);
        inningsTabs = findViewById(R.id.tabs2);
        mainViewPager = findViewById(R.id.viewpager);
        inningsViewPager = findViewById(R.id.viewpager2);

        if (ApiConfig.statusMessage == "Cricket") {
            // Two empty pages only carry the 7+4 / 10+1 tabs; PageChangeDispatcher kind 4 sets
            // inningsType and rebuilds the main tabs when the page changes.
            FragmentTabPagerAdapter inningsAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), 1);
            inningsAdapter.addFragment(new BlankFragment2(), "");
            inningsAdapter.addFragment(new BlankFragment2(), "");
            inningsViewPager.setAdapter(inningsAdapter);
            inningsTabs.setupWithViewPager(inningsViewPager);
            inningsAdapter.notifyDataSetChanged();
            inningsTabs.getTabAt(0).setText("7+4 Players");
            inningsTabs.getTabAt(1).setText("10+1 Players");
            inningsTabs.setVisibility(View.VISIBLE);
            inningsViewPager.addOnPageChangeListener(new PageChangeDispatcher(this, 4));
        } else {
            inningsTabs.setVisibility(View.GONE);
        }
        setupTabs(mainViewPager);
    }

    /**
     * Builds the three tabs with new fragments; run again when the innings type changes.
     */
    public final void setupTabs(ViewPager viewPager) {
        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), 1);
        adapter.addFragment(new LeagueFragment(), "Contests");

        MyContestFragment myContestFragment = new MyContestFragment();
        Bundle contestArgs = new Bundle();
        contestArgs.putString("param1", String.valueOf(contestJoined));
        contestArgs.putString("param2", "NewLeagueActivity");
        myContestFragment.setArguments(contestArgs);
        adapter.addFragment(myContestFragment, "My Contests");

        MyTeamFragment myTeamFragment = new MyTeamFragment();
        Bundle teamArgs = new Bundle();
        teamArgs.putString("param1", String.valueOf(teamCount));
        teamArgs.putString("param2", "NewLeagueActivity");
        myTeamFragment.setArguments(teamArgs);
        adapter.addFragment(myTeamFragment, "My Teams");

        viewPager.setAdapter(adapter);
        mainTabs.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
        updateTabTitles(teamCount, contestJoined);
    }

    /**
     * Keeps the counts and writes them on the tabs, in the order setupTabs adds them.
     */
    public static void updateTabTitles(int teams, int contests) {
        teamCount = teams;
        contestJoined = contests;
        mainTabs.getTabAt(0).setText("Contests");
        mainTabs.getTabAt(1).setText("My Contests (" + contests + ")");
        mainTabs.getTabAt(2).setText("My Teams (" + teams + ")");
    }

    /**
     * Starts joining league: it needs a saved date of birth and state, a free spot, and a team,
     * picked (103) or first made (104); onActivityResult goes on from there.
     */
    public final void openTeamSelection(LeagueDetails league) {
        selectedLeague = league;
        if (AppHelper.getPreference("dob").trim().length() > 0 && Profile.getInstance().getState().trim().length() > 0) {
            if (league.spotsLeft < 1) {
                AppHelper.showToast(this, "Team is already full.");
            } else if (teamCount > 0) {
                // max_count is maxTeams minus joinedCount, the teams already joined.
                Intent intent = new Intent(this, TeamSelectionActivity.class);
                intent.putExtra("league_id", "" + league.leagueId);
                intent.putExtra("league_type", "" + league.multiJoin);
                intent.putExtra("max_count", Integer.parseInt(league.maxTeams) - league.joinedCount);
                startActivityForResult(intent, 103);
            } else {
                startActivityForResult(new Intent(this, CreateTeamNewAcitvity.class), 104);
            }
        } else {
            startActivity(new Intent(this, EditProfile.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            // Back from adding cash: only when cash was added does the join go on to its
            // confirmation; the server checks the new balance.
            if (resultCode == RESULT_OK) {
                showJoinDialog(joinTeamIds, Double.valueOf(selectedLeague.entryFee) * joinTeamIds.split(",").length);
            }
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 103) {
            joinContest("" + data.getStringExtra("team_id"));
        } else if (requestCode == 104 && data.getBooleanExtra("isNew_OR_Update", false)) {
            joinContest("" + data.getIntExtra("team_id", 0));
        }
    }

    /**
     * teamIds holds one id or several joined by commas; the entry fee is paid once per team.
     * A shortfall above 1 opens AddCashActivity first.
     */
    public final void joinContest(String teamIds) {
        joinTeamIds = teamIds;
        double fee = Double.valueOf(selectedLeague.entryFee) * teamIds.split(",").length;
        addCashAmount = fee - Profile.getInstance().calculatePayable(fee, selectedLeague.maxCashBonus, selectedLeague.maxReferralBonus);
        cashBonusAmount = Profile.getInstance().calculateUsableCash(fee, selectedLeague.maxCashBonus, selectedLeague.maxReferralBonus);
        payableAmount = fee - cashBonusAmount;
        if (payableAmount < 0) {
            payableAmount = 0;
        }
        if (addCashAmount > 1) {
            Intent intent = new Intent(this, AddCashActivity.class);
            intent.putExtra("amount", addCashAmount);
            intent.putExtra("from", "NewLeagueActivity");
            startActivityForResult(intent, 102);
            return;
        }
        showJoinDialog(teamIds, fee);
    }

    public final void showJoinDialog(String teamIds, double fee) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_join_contest);
        ((TextView) dialog.findViewById(R.id.dialog_tv_entry_fees)).setText("₹" + String.format("%.2f", fee));
        ((TextView) dialog.findViewById(R.id.dialog_tv_discount_amount)).setText("₹" + String.format("%.2f", 0.0));
        ((TextView) dialog.findViewById(R.id.dialog_tv_discount_points)).setText("₹" + String.format("%.2f", 0.0));
        ((TextView) dialog.findViewById(R.id.dialog_tv_wallet_amount)).setText("₹" + String.format("%.2f", Profile.getInstance().getTotalBalance()));
        ((TextView) dialog.findViewById(R.id.dialog_tv_cash_bonus)).setText("₹" + String.format("%.2f", cashBonusAmount));
        ((TextView) dialog.findViewById(R.id.dialog_tv_pay_amount)).setText("₹" + String.format("%.2f", payableAmount));
        ((Button) dialog.findViewById(R.id.dialog_btn_join_contest)).setOnClickListener(new JoinContestListener(this, teamIds));
        ((Button) dialog.findViewById(R.id.dialog_btn_cancel)).setOnClickListener(new NewLeagueJoinCancelListener(this));
        dialog.show();
    }

    /**
     * Balances from the stored Profile, with buttons to add cash or close.
     */
    public final void showWalletDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wallet_balance);
        ((TextView) dialog.findViewById(R.id.dialog_tv_total_balance)).setText("₹" + Profile.getInstance().getTotalBalance());
        ((TextView) dialog.findViewById(R.id.dialog_tv_cash_balance)).setText("₹" + Profile.getInstance().getCashBonus());
        ((TextView) dialog.findViewById(R.id.dialog_tv_referral_balance)).setText("₹" + Profile.getInstance().getReferralCash());
        ((TextView) dialog.findViewById(R.id.dialog_tv_add_cash_amount)).setText("₹" + Profile.getInstance().getAddCash());
        ((TextView) dialog.findViewById(R.id.dialog_tv_winning_amount)).setText("₹" + Profile.getInstance().getWinningAmount());
        ((Button) dialog.findViewById(R.id.dialog_btn_add_cash)).setOnClickListener(new NewLeagueAddCashListener(this));
        ((Button) dialog.findViewById(R.id.dialog_btn_cancel)).setOnClickListener(new DismissDialogListener2(this));
        dialog.show();
    }

    public final void fetchWinningBreakup(LeagueDetails contest) {
        new ApiHelper(this, "get_winning_breakup_v5.php?" + ("contest_id=" + contest.leagueId), 2, "", true,
                (response, code) -> showWinningBreakup(this, contest, response)).execute();
    }

    /**
     * Opens the prize list of contest over the screen with the rows of a breakup reply.
     */
    public static void showWinningBreakup(androidx.fragment.app.FragmentActivity activity, LeagueDetails contest, JSONObject response) throws JSONException {
        ArrayList<RankCalculation> ranks = new ArrayList<>();
        readRanks(response, ranks);
        WinningsBreakupFragment fragment = WinningsBreakupFragment.newInstance(MainActivity.selectedMatch, contest, new ArrayList(), ranks);
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left)
                .add(android.R.id.content, fragment, null)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Adds the rows of a breakup reply, result[]{rank, amount, type}, to ranks; a GADGET row names a
     * prize instead of an amount.
     */
    public static void readRanks(JSONObject response, List<RankCalculation> ranks) throws JSONException {
        JSONArray rows = response.getJSONArray("result");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            RankCalculation rank = new RankCalculation(row.getString("rank"), row.getString("amount"));
            rank.rank = row.getString("type");
            rank.isWinner = !rank.rank.equalsIgnoreCase("GADGET");
            ranks.add(rank);
        }
    }

    /**
     * Reply to the join request of JoinContestListener (code 2).
     */
    @Override
    public void onResponse(JSONObject response, int requestCode) throws JSONException {
        if (requestCode == 2) {
            String status = response.getString("status");
            if (status.equalsIgnoreCase("200")) {
                Profile.saveReferralCash("" + response.getDouble("referral_bonus"));
                Profile.saveAddCash("" + response.getDouble("add_cash"));
                Profile.saveCashBonus("" + response.getDouble("cash_bonus"));
                Profile.saveWinningAmount("" + response.getDouble("cash_winning"));
                selectedLeague.isJoined = true;
                contestJoined++;
                setupTabs(mainViewPager);
            }
            AppHelper.showToast(this, response.getString("msg"));
            dialog.dismiss();
        }
    }
}
