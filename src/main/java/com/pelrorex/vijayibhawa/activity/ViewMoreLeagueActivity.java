/*
 * Shows the leagues of one contest group in a list, lets the user sort them by column headers, and
 * carries a join from team choice through pricing to a confirm dialog. onCreate takes the selected
 * league and group from the intent, empties the group list and calls fetchLeagueCategories, whose
 * requestCode 1 response in onResponse refills the list that bindItem draws. Joining goes through
 * prepareJoinContest, which prices the chosen teams and either opens showJoinDialog or first sends
 * the user to add cash, coming back through onActivityResult. A requestCode 2 response updates the
 * wallet values in Profile and reloads the list. The pricing fields are shared state:
 * prepareJoinContest writes them, and showJoinDialog and onActivityResult read them.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.callback.CallbackDispatcher;
import app.common.AppHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.league.LeagueFragment;
import app.listeners.CloseLeagueListener;
import app.listeners.ContestJoinListener;
import app.listeners.JoinCancelledToastListener;
import app.listeners.JoinLeagueClickListener;
import app.listeners.LeagueSortByFirstColumnListener;
import app.listeners.LeagueSortBySecondColumnListener;
import app.listeners.LeagueSortByThirdColumnListener;
import app.listeners.OpenJoinTeamsListener;
import app.listeners.SortLeaguesListener;
import app.listeners.ToggleBackgroundClickListener;
import app.listeners.WinningBreakupListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.sort.MultiComparator;

import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The adapter calls back into bindItem to draw rows, and ApiHelper results arrive in onResponse,
 * which is why both interfaces are implemented.
 */
public class ViewMoreLeagueActivity extends AppCompatActivity implements ItemBinder, ResponseListener {

    /**
     * Used both as the list index for the header league and as the "no discount" value of
     * teamsDiscount.
     */
    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    /**
     * Raw list of LeagueDetails taken from LeagueFragment.leagueGroups and also handed to the
     * adapter, so clearing or adding here changes what the adapter shows once notifyDataSetChanged
     * runs.
     */
    public List leagues;
    public RecyclerItemAdapter adapter;
    /**
     * sortDescending starts false, so onCreate always takes its descending branch and leaves the
     * flag true for the sort listeners.
     */
    public boolean sortDescending=false,isActive=true,isLoaded=true,isVisible = true;
    public TextView winners,winnings,teams,entry;
    public int teamCount=0;
    public LeagueDetails selectedLeague;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set by showJoinDialog and dismissed by onResponse for requestCode 2, so it must be non-null
     * by the time that response arrives.
     */
    public Dialog joinDialog=null;
    /**
     * Teams string kept across the add-cash round trip: prepareJoinContest stores it before
     * opening AddCashActivity and onActivityResult reads it back for request code 102.
     */
    private String pendingJoinedTeams = "";
    /**
     * Written by prepareJoinContest and read by showJoinDialog. payableAmount also survives the
     * add-cash round trip and is what request code 102 reopens the dialog with.
     */
    public double discountAmount, discountPoints, cashToAdd=0.00,payableAmount=0.00,cashBonus = 0.00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_league);

        Bundle bundle = getIntent().getExtras();
        // selectedLeague supplies the match and contest type for the request and all the fees used
        // when pricing a join.
        selectedLeague = (LeagueDetails) bundle.getSerializable("LeagueDetails");
        teamCount = bundle.getInt("team_count");
        // The group must exist in leagueGroups and hold at least one league, since the next lines
        // read element ZERO for the header title and slug.
        leagues = (List) LeagueFragment.leagueGroups.get(bundle.getString("groupName"));

        ((TextView)findViewById(R.id.list_league_type)).setText(((LeagueDetails) leagues.get(ZERO)).leagueName);
        findViewById(R.id.imgBackButton).setOnClickListener(new CloseLeagueListener(this));
        ((TextView)findViewById(R.id.list_league_slug)).setText(((LeagueDetails) leagues.get(ZERO)).slug);

        winners = (TextView)findViewById(R.id.winners);
        winnings = (TextView)findViewById(R.id.winnings);
        teams = (TextView)findViewById(R.id.teams);
        entry = (TextView)findViewById(R.id.entry);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.cash_swipe_refersh_layout);
        // onResponse turns the refresh indicator off at the start of each response, including
        // failed ones.
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 23));

        recyclerView=(RecyclerView)findViewById(R.id.cust_list_query);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The value 1 is DividerItemDecoration.VERTICAL, which draws a divider between stacked
        // rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),1));

        // winnings gets a different colour and is the only header left with an arrow, matching the
        // initial sort by MultiComparator(12) below.
        winners.setTextColor(getResources().getColor(R.color.light_blue));
        winnings.setTextColor(getResources().getColor(R.color.indigo));
        teams.setTextColor(getResources().getColor(R.color.light_blue));
        entry.setTextColor(getResources().getColor(R.color.light_blue));

        winners.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        teams.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        entry.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        // With sortDescending false at this point, the else branch runs: the arrow points down and
        // the list is sorted in reverse comparator order.
        if(sortDescending) {
            sortDescending = false;
            winnings.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_arrow_up),null);
            Collections.sort(leagues,new MultiComparator(12));
        }
        else {
            sortDescending = true;
            winnings.setCompoundDrawablesWithIntrinsicBounds(null,null,getDrawable(R.drawable.ic_arrow_down),null);
            Collections.sort(leagues, Collections.reverseOrder(new MultiComparator(12)));
        }

        // Each header listener receives this activity so it can re-sort leagues and restyle the
        // headers.
        winnings.setOnClickListener(new SortLeaguesListener(this));
        winners.setOnClickListener(new LeagueSortByFirstColumnListener(this));
        teams.setOnClickListener(new LeagueSortBySecondColumnListener(this));
        entry.setOnClickListener(new LeagueSortByThirdColumnListener(this));

        // The list is emptied before the adapter is attached, so the screen starts with no rows
        // until the requestCode 1 response refills it.
        leagues.clear();
        // The final argument 1 is the row type; bindItem draws any non-zero type as a league row
        // and type 0 as a filter row.
        adapter=new RecyclerItemAdapter(leagues,R.layout.view_mega_contests,(ItemBinder) this,1);
        recyclerView.setAdapter(adapter);

        fetchLeagueCategories();
    }

    public final void fetchLeagueCategories() {
        // innings_type depends on NewLeagueActivity.inningsType: "10" in any case sends
        // TEAM_TYPE_TEN_ONE and any other value sends TEAM_TYPE_SEVEN_FOUR. inningsType must not
        // be null, or equalsIgnoreCase throws.
        String params="user_id="+Profile.getInstance().getUserId()+
                "&match_id="+((LeagueDetails)selectedLeague).matchId+
                "&type_id="+((LeagueDetails)selectedLeague).contestType+
                (NewLeagueActivity.inningsType.equalsIgnoreCase("10")?"&innings_type=TEAM_TYPE_TEN_ONE":"&innings_type=TEAM_TYPE_SEVEN_FOUR");
        // Sent with request code 1 and this activity as listener; the requestCode 1 branch of
        // onResponse parses the "league" array it returns.
        new ApiHelper(this, "league_category.php",1,params,true,this).execute();
    }

    public final void prepareJoinContest(String joinedTeams) {
        // The length of this array is the team count used for pricing. "5,9" gives 2 teams, and an
        // empty string still gives one element, so it counts as one team.
        final String[] b = joinedTeams.split(",");
        // discountPoints comes from Profile using the charged entryFee and maxReferralBonus, and
        // showJoinDialog later subtracts it from the amount to pay. entryFee must parse as a
        // number.
        discountPoints = Profile.getInstance().calculateUsableCash(Double.valueOf(selectedLeague.entryFee), 0.0, selectedLeague.maxReferralBonus);
        // Both fees must be whole numbers here because Integer.valueOf is used; a fee such as
        // "40.5" throws NumberFormatException and stops the join.
        if(selectedLeague.entryFeeFull!=null)
            discountAmount = Integer.valueOf(selectedLeague.entryFeeFull) - Integer.valueOf(selectedLeague.entryFee);
        else
            discountAmount = 0.00;

        double actualCash;
        // Three pricing paths: teams fewer than the discounted spots, teams reaching or passing
        // them, or no team discount at all.
        if (selectedLeague.teamsDiscount != ZERO) {
            // freeJoinedLeagues counts the discounted spots this join leaves unused, for example 5
            // spots and 2 teams give 3.
            int freeJoinedLeagues = selectedLeague.teamsDiscount - b.length;
            int JoinedLeagues = b.length;
            if (selectedLeague.teamsDiscount > b.length) {
                double feePerLeague = Double.valueOf(selectedLeague.entryFeeFull != null ? selectedLeague.entryFeeFull : selectedLeague.entryFee);
                double orignalFeePerLeague=Double.valueOf(selectedLeague.entryFee);
                // Here n teams are fewer than the discounted spots, so this reduces to n times the
                // entryFee. For example, teamsDiscount 5, fee 40 and 2 teams give 5*40 - 40*3 =
                // 80.
                actualCash = (((selectedLeague.teamsDiscount) * orignalFeePerLeague)) - ((orignalFeePerLeague)*freeJoinedLeagues);
                // In this branch the whole charge is stored as discountAmount, since every team
                // joined falls within the discounted spots.
                discountAmount = actualCash;
            } else {
                double feePerLeague = Double.valueOf(selectedLeague.entryFeeFull != null ? selectedLeague.entryFeeFull : selectedLeague.entryFee);
                double originalFeePerlLeague=Double.valueOf(selectedLeague.entryFee);
                // The first teamsDiscount teams are charged entryFee and the rest are charged
                // entryFeeFull. For example, teamsDiscount 2, entryFee 40, entryFeeFull 50 and 3 teams give
                // 2*40 + 50*1 = 130, with discountAmount 80.
                actualCash = (selectedLeague.teamsDiscount) * originalFeePerlLeague + (feePerLeague) * (JoinedLeagues - selectedLeague.teamsDiscount);
                // Only the discounted part is kept in discountAmount, while actualCash also
                // includes the teams charged at the full fee.
                discountAmount = (selectedLeague.teamsDiscount) * originalFeePerlLeague;
            }
        } else {
            // With no team discount, each team pays entryFee. For example, entryFee "40" and 3
            // teams give amount 120, and payableAmount is 120 minus the cash Profile lets the user
            // spend at maxCashBonus, clamped at 0.
            double price = Double.valueOf(selectedLeague.entryFee);
            double amount = price * b.length;
            actualCash = amount;
            cashToAdd = actualCash - Profile.getInstance().calculatePayable(amount,selectedLeague.maxCashBonus,0.00);
            payableAmount = (actualCash) - Profile.getInstance().calculateUsableCash(amount, selectedLeague.maxCashBonus,0.00);
            cashBonus = Profile.getInstance().calculateUsableCash(amount, selectedLeague.maxCashBonus,0.00);
            if (payableAmount < 0) {
                payableAmount = 0.00;
            }
            // Not enough balance: ask the user to add cash first
            if(cashToAdd > 1.00){
                Intent intent = new Intent(getApplicationContext(), AddCashActivity.class);
                intent.putExtra("amount", cashToAdd);
                intent.putExtra("from", "NewLeagueActivity");
                // Request code 102 returns to onActivityResult, which opens the dialog with the
                // stored payableAmount and the stored teams. The return skips the dialog for
                // now. Only this zero-teamsDiscount branch checks the balance, and only a shortfall
                // above 1.00 redirects.
                pendingJoinedTeams = joinedTeams;
                startActivityForResult(intent, 102);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            // The dialog receives the amount left after usable cash rather than the gross 120 of
            // the example.
            actualCash = payableAmount;
        }
        // The teamsDiscount branches pass actualCash straight through and leave cashToAdd,
        // payableAmount and cashBonus unchanged, so the dialog shows whatever cashBonus an earlier
        // call left, or 0.00.
        showJoinDialog(joinedTeams, actualCash);
    }

    public final void showJoinDialog(final String joinedTeams,double amount) {
        // This local shadows the field of the same name. For example, amount 100 and
        // discountPoints 20 show 80; the result is not clamped, so it can go below zero.
        double payableAmount = amount - discountPoints;
        joinDialog = new Dialog(ViewMoreLeagueActivity.this);
        joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        joinDialog.setContentView(R.layout.dialog_join_contest);

        TextView walletAmount = (TextView)joinDialog.findViewById(R.id.dialog_tv_discount_amount);
        // walletAmount displays discountAmount as left by prepareJoinContest; the branch below may
        // replace it.
        walletAmount.setText("\u20B9" + discountAmount );

        TextView winningAmount = (TextView)joinDialog.findViewById(R.id.dialog_tv_wallet_amount);
        TextView winPoints = (TextView)joinDialog.findViewById(R.id.dialog_tv_discount_points);
        winPoints.setText("\u20B9" + discountPoints);
        // winningAmount shows the user's total balance from Profile, not only winnings.
        winningAmount.setText( "\u20B9" + Profile.getInstance().getTotalBalance());

        TextView bonusCash = (TextView)joinDialog.findViewById(R.id.dialog_tv_cash_bonus);
        bonusCash.setText("\u20B9" + cashBonus);

        TextView entryFees = (TextView)joinDialog.findViewById(R.id.dialog_tv_entry_fees);
        TextView payableAmt = (TextView)joinDialog.findViewById(R.id.dialog_tv_pay_amount);

        if(selectedLeague.entryFeeFull!=null&&!selectedLeague.entryFeeFull.equalsIgnoreCase("0")) {
            entryFees.setText("\u20B9" + selectedLeague.entryFeeFull);
            // This replaces the discountAmount from prepareJoinContest with the per-entry
            // difference, shown to two decimals: entryFeeFull "50" and entryFee "40" show 10.00. With
            // no entryFeeFull, or an entryFeeFull of "0", the unformatted value set above stays on
            // screen.
            discountAmount = (Double.valueOf(selectedLeague.entryFeeFull) - Double.valueOf(selectedLeague.entryFee));
            walletAmount.setText("\u20B9" + String.format("%.2f",discountAmount ));
        }
        else
            entryFees.setText("\u20B9" + selectedLeague.entryFee);

        payableAmt.setText("\u20B9" + payableAmount);

        Button joinContest = (Button)joinDialog.findViewById(R.id.dialog_btn_join_contest);
        // The confirm button hands the same team string to ContestJoinListener. The dialog stays
        // referenced in joinDialog so onResponse can dismiss it after the join reply.
        joinContest.setOnClickListener(new ContestJoinListener(this,joinedTeams));
        Button cancel = (Button)joinDialog.findViewById(R.id.dialog_btn_cancel);
        cancel.setOnClickListener(new JoinCancelledToastListener(this));
        joinDialog.show();
    }

    @Override
    public final void bindItem(View view, List list, int position,int type) {
        // Type 0 rows hold Filter items rather than leagues and only get a selection colour and a
        // toggle listener.
        if(type == 0){
            TextView textView=view.findViewById(R.id.val);
            Filter filter=(Filter)list.get(position);
            // The filter cell's text is cleared on every bind; only its background shows the
            // selected state.
            textView.setText(null);
            if (filter.selected)
                textView.setBackgroundColor(getResources().getColor(R.color.green));
            else
                textView.setBackgroundColor(getResources().getColor(R.color.window_background));

            // The listener gets the Filter and the view so it can flip selected and repaint this
            // same cell.
            textView.setOnClickListener(new ToggleBackgroundClickListener(this,filter,textView));
        }else{
            final LeagueDetails li = (LeagueDetails) list.get(position);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.list_league_ll_main);
            FrameLayout discountAmountLayout = (FrameLayout)view.findViewById(R.id.discount_entry_layout);
            TextView mainTotalAmount = (TextView)view.findViewById(R.id.discount_entry_amount);
            LinearLayout earnedCashLayout = (LinearLayout) view.findViewById(R.id.list_league_total_winning);
            LinearLayout priceDistributionLayout = (LinearLayout) view.findViewById(R.id.list_league_ll_price_distribution);
            // Tapping anywhere on the row opens the team flow for this particular league.
            layout.setOnClickListener(new OpenJoinTeamsListener(this,li));

            TextView autoAdjust = (TextView)view.findViewById(R.id.autoAdjust);
            TextView multiJoin = (TextView)view.findViewById(R.id.multiJoin);
            TextView bonus = (TextView)view.findViewById(R.id.bonus);
            TextView confirmContest = (TextView)view.findViewById(R.id.confirmContest);
            LinearLayout topPrizeLayout = (LinearLayout)view.findViewById(R.id.topPrize_ll);
            LinearLayout gadgetLayout = (LinearLayout)view.findViewById(R.id.gadget_layout);
            TextView topPrize2 = (TextView)view.findViewById(R.id.topPrize2);
            ImageView gadget_image = (ImageView)view.findViewById(R.id.gadget_image);

            LinearLayout bottomLayout = (LinearLayout)view.findViewById(R.id.bottomLayout);
            Button joinButton = (Button)view.findViewById(R.id.list_league_cash_btn_join);


            // MEGA contests get a lime row background; every other contest type resets to white,
            // which matters because row views are reused.
            if(li.contestType.equalsIgnoreCase("MEGA")){
                layout.setBackgroundColor(getResources().getColor(R.color.lime));
            }else{
                layout.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Only GADGET rows show the gadget prize block; others hide it so a reused row does
            // not keep a previous gadget.
            if(li.typeName.equalsIgnoreCase("GADGET")){
                gadgetLayout.setVisibility(View.VISIBLE);
                topPrize2.setText(""+li.gadgetTopPrize);
            }else{
                gadgetLayout.setVisibility(View.GONE);
            }

            TextView listCashWinningAmount = (TextView)view.findViewById(R.id.list_league_cash_winning_amount);
            listCashWinningAmount.setText("\u20B9"+ li.winningAmountStr);
            TextView topPrize = (TextView)view.findViewById(R.id.topPrize);
            topPrize.setText("\u20B9"+ li.topPrize);

            LinearLayout layoutBonusUse = (LinearLayout)view.findViewById(R.id.layoutBonusUse);
            TextView maxTeam = (TextView)view.findViewById(R.id.maxteam);
            maxTeam.setText("Upto "+ li.maxTeams);
            TextView winnerCount = (TextView)view.findViewById(R.id.winner_count);
            winnerCount.setText(""+ li.winners);
            TextView listLeagueCashWinnerCount = (TextView)view.findViewById(R.id.list_league_cash_winner_count);
            // winnerCount is set as a String here, while winners is shown through string
            // concatenation above.
            listLeagueCashWinnerCount.setText(li.winnerCount);

            TextView entryFees = (TextView)view.findViewById(R.id.list_league_cash_entry_fees);
            entryFees.setText("\u20B9" + li.entryFee);
            final TextView teamJoined = (TextView)view.findViewById(R.id.list_league_cash_team_joined);

            // Zero or fewer spots left shows League Full.
            if(teamJoined.getTag() == null){
                // Rows are recycled, so the view's first colours and typeface are saved once in
                // its tag. A row that showed "League Full" in red can then get its normal style
                // back when reused for an open league.
                teamJoined.setTag(new Object[]{teamJoined.getTextColors(), teamJoined.getTypeface()});
            }
            if(li.spotsLeft < 1){
                teamJoined.setText("League Full");
                teamJoined.setTypeface(Typeface.DEFAULT_BOLD);
                teamJoined.setTextColor(getResources().getColor(R.color.red));
            }else{
                teamJoined.setText("Only "+ li.spotsLeft + " spots left");
                Object[] defaultStyle = (Object[]) teamJoined.getTag();
                teamJoined.setTextColor((ColorStateList) defaultStyle[0]);
                teamJoined.setTypeface((Typeface) defaultStyle[1]);
            }

            // winnerCount must parse as an int. More than one winner makes
            // the prize breakup clickable.
            int a = Integer.parseInt(li.winnerCount);
            if(a > 1) {
                priceDistributionLayout.setEnabled(true);
                priceDistributionLayout.setClickable(true);
            }else{
                priceDistributionLayout.setClickable(false);
                priceDistributionLayout.setEnabled(false);
            }
            // A discounted row shows the original fee (entryFeeFull) beside the fee charged
            // (entryFee). A charged fee of "0" reads FREE.
            if(li.entryFeeDiscount > 0){
                discountAmountLayout.setVisibility(View.VISIBLE);
                mainTotalAmount.setText("\u20B9" + li.entryFeeFull);
                if(li.entryFee.equalsIgnoreCase("0") || li.entryFee.equalsIgnoreCase("0")){
                    joinButton.setText("FREE");
                }else {
                    joinButton.setText("\u20B9" + li.entryFee);
                }
            }else{
                discountAmountLayout.setVisibility(View.GONE);
            }
            // The bonus percent is truncated and capped, for example 12.7 shows 12 and 150 shows
            // 100.
            int percent = (int)li.maxCashBonus;
            if(percent > 100){
                percent = 100;
            }
            String format = li.contestType;
            // A contestType of "2" hides the whole badge row, so the private, multi-join and
            // confirmed badges are skipped.
            if(format.equalsIgnoreCase("2")) {
                bottomLayout.setVisibility(View.GONE);
            }else{
                bottomLayout.setVisibility(View.VISIBLE);
                // isPrivate is filled from the "auto_adjust" key, so this shows the auto-adjust
                // badge.
                if (li.isPrivate) {
                    autoAdjust.setVisibility(View.VISIBLE);
                } else {
                    autoAdjust.setVisibility(View.GONE);
                }
                if (li.multiJoin) {
                    multiJoin.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
                    multiJoin.setText("M");
                } else {
                    multiJoin.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
                    multiJoin.setText("S");
                }
                confirmContest.setVisibility(View.VISIBLE);
                // Confirmed contests always show the confirmed icon; unconfirmed ones show the
                // unconfirmed icon unless private, in which case the badge is hidden.
                if (li.isConfirmed) {
                    confirmContest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_confirm_icon, 0, 0, 0);
                } else {
                    if (li.isPrivate) {
                        confirmContest.setVisibility(View.GONE);
                    } else {
                        confirmContest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unconfirmed_icon, 0, 0, 0);
                    }
                }
            }
            // INVISIBLE keeps the bonus label's space for FREE contests. Elsewhere the bonus block
            // appears only when the capped percent is above 0.
            if(format.equalsIgnoreCase("FREE")){
                bonus.setVisibility(View.INVISIBLE);
            }else {
                bonus.setVisibility(View.VISIBLE);
                if (percent > 0) {
                    layoutBonusUse.setVisibility(View.VISIBLE);
                    bonus.setText(percent + "%");
                } else {
                    layoutBonusUse.setVisibility(View.GONE);
                }
            }

            TextView maxTeams = (TextView)view.findViewById(R.id.list_league_cash_total_teams);
            maxTeams.setText("" + li.contestSize + " Teams");

            ProgressBar pb = (ProgressBar)view.findViewById(R.id.horizontal_progress_bar);
            int maxTeamProgress = li.contestSize;
            int currentTeamProgress = li.spotsLeft;
            pb.setMax(maxTeamProgress);
            // Progress is the number of filled spots, for example contestSize 100 with spotsLeft
            // 30 shows 70 of 100.
            pb.setProgress(maxTeamProgress - currentTeamProgress);
            // The join button is hidden in every branch, so entryFees is what the user sees and
            // taps; for a single-join league already joined it reads "Joined" instead of the fee.
            if(li.isJoined) {
                if (li.multiJoin) {
                    joinButton.setText("Joined+");
                    joinButton.setVisibility(View.GONE);
                } else {
                    joinButton.setText("Joined");
                    joinButton.setVisibility(View.GONE);
                    entryFees.setText("Joined");
                }
                entryFees.setVisibility(View.VISIBLE);
            }else {
                joinButton.setVisibility(View.GONE);
                entryFees.setVisibility(View.VISIBLE);
                joinButton.setText("Joined");
            }

            // joinedCount is compared with maxTeams, which must parse as an int. Once
            // the count reaches the limit, the button reads "Joined" and is disabled.
            if(li.joinedCount >= Integer.parseInt(li.maxTeams)){
                joinButton.setText("Joined");
                joinButton.setEnabled(false);
            }else{
                joinButton.setEnabled(true);
            }
            if(li.joinedCount == Integer.parseInt(li.maxTeams)){
                joinButton.setText("Joined");
                joinButton.setEnabled(false);
            }

            // entryFees is the tap target for joining because the join button stays hidden. The
            // listener gets the TextView and this row's league.
            entryFees.setOnClickListener(new JoinLeagueClickListener(this,entryFees,li));
            priceDistributionLayout.setOnClickListener(new WinningBreakupListener(this,li));
        }
    }

    @Override
    public final void onResponse(JSONObject data, int requestCode) {
        try {
            // Called first so the refresh spinner stops even when parsing below throws.
            swipeRefresh.setRefreshing(false);
            if(requestCode==2) {
                // requestCode 2 carries the result of a join; "status" and "msg" must both be
                // present, or the exception skips the toast and the dialog dismissal.
                String status = ((JSONObject) data).getString("status");
                String msg = ((JSONObject) data).getString("msg");
                if (status.equalsIgnoreCase("200")) {
                    // Balances are stored as strings built from doubles, for example 25 is saved
                    // as "25.0".
                    Profile.getInstance().saveReferralCash("" + ((JSONObject) data).getDouble("referral_bonus"));
                    Profile.getInstance().saveAddCash("" + ((JSONObject) data).getDouble("add_cash"));
                    Profile.getInstance().saveCashBonus("" + ((JSONObject) data).getDouble("cash_bonus"));
                    Profile.getInstance().saveWinningAmount("" + ((JSONObject) data).getDouble("cash_winning"));
                    selectedLeague.isJoined = true;
                    // selectedLeague is flagged as joined and NewLeagueActivity's shared counter
                    // goes up before the list is fetched again.
                    NewLeagueActivity.contestJoined++;
                    fetchLeagueCategories();
                }
                // The server message is shown for any status, then the join dialog is closed;
                // joinDialog must not be null here.
                AppHelper.showToast(this,""+msg);
                joinDialog.dismiss();
            }else if(requestCode==1){
                // requestCode 1 rebuilds the list from scratch. Every key below is required, and
                // one missing or mistyped value stops the loop with the rows parsed so far still
                // in the list.
                leagues.clear();
                JSONArray arr = data.getJSONArray("league");
                for(int i=0;i<arr.length();i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    int leagueId =  obj.getInt("id");
                    String matchId = obj.getString("match_id");
                    String format = obj.getString("type");
                    String type = obj.getString("type_name");
                    String level = obj.getString("top_prize");
                    String topPrize2 = obj.getString("gadget_top_prize");
                    String league = obj.getString("max_teams");
                    int totalSpots = obj.getInt("teams_discount");
                    String label = obj.getString("winners");
                    String winningAmountStr = obj.getString("winning_amount_str");
                    String winningAmount = obj.getString("winning_amount");
                    int priority = obj.getInt("contest_size");
                    String venue = obj.getString("winner");
                    int summary = obj.getInt("entry_fees");
                    int spots = obj.getInt("entry_fees_discount");
                    // Local names do not follow the JSON keys. joined holds multi_joined, active
                    // holds is_joined, capacity holds spot_left, priority holds contest_size,
                    // summary holds entry_fees and venue holds winner.
                    boolean joined = (obj.getInt("multi_joined") == 1)?true:false; // multi_join
                    boolean isPrivate = (obj.getInt("auto_adjust") == 1)?true:false;
                    // A league counts as confirmed when cancel_contest is 0; any other value makes
                    // it unconfirmed.
                    boolean isConfirmed = (obj.getInt("cancel_contest") == 0)?true:false;
                    boolean active = obj.getBoolean("is_joined");
                    int capacity = obj.getInt("spot_left");
                    int joinedId = obj.getInt("joined_id");
                    double minPrize =  obj.getDouble("max_cash_bonus_used");
                    double maxPrize =  obj.getDouble("max_referral_bonus_used");
                    int isParent = obj.getInt("no_of_child");
                    String levelName = obj.getString("league_name");
                    String endTime = obj.getString("slug");
                    String startTime = obj.getString("image");
                    int leagueFilled = obj.getInt("joined_count");
                    final LeagueDetails details;
                    // The constructor receives the entry fee as a string built from the int
                    // entry_fees, for example 50 becomes "50".
                    details = new LeagueDetails(leagueId, matchId, levelName, format, ""+winningAmount, venue, ""+summary, capacity, priority, active);
                    details.gadgetTopPrize = topPrize2;
                    details.teamsDiscount = totalSpots;
                    details.joinedCount = leagueFilled;
                    // max_cash_bonus_used goes into maxCashBonus and max_referral_bonus_used into
                    // maxReferralBonus, which later feed the bonus badge and the join pricing.
                    details.maxCashBonus = minPrize;
                    details.maxReferralBonus = maxPrize;
                    details.isPrivate = isPrivate;
                    details.multiJoin = joined;
                    // The local endTime holds "slug" and startTime holds "image". onCreate shows
                    // slug in the header.
                    details.slug = endTime;
                    details.image = startTime;
                    details.topPrize = level;
                    details.winningAmountStr = winningAmountStr;
                    details.maxTeams = league;
                    details.winners = label;
                    details.isConfirmed = isConfirmed;
                    details.typeName = type;
                    details.entryFeeDiscount = spots;
                    // With a discount the two fields swap roles. entryFeeFull keeps the original
                    // entry_fees and entryFee takes entry_fees_discount, so entryFee is always the
                    // fee charged. For example, entry_fees 50 and entry_fees_discount 40 give
                    // entryFeeFull "50" and entryFee "40". Without a discount, entryFeeFull is not set
                    // here.
                    if(spots >0){
                        details.entryFeeFull = ""+summary;
                        details.entryFee = ""+spots;
                    }

                    leagues.add(details);
                }
                // Only this call makes the adapter redraw, so rows added before a parse failure
                // are not shown until something else refreshes it.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The exception is dropped without being shown, so a bad response leaves the screen as
            // it was, apart from the stopped spinner.
            e.toString();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for every request code, including 102 when
        // AddCashActivity finishes without returning data.
        if (data != null) {
            // 104 returns one team; it is joined only when the isNew_OR_Update flag is true, and a
            // missing team_id becomes "0".
            if(requestCode == 104){
                int teamId = data.getIntExtra("team_id", 0);
                boolean updated = data.getBooleanExtra("isNew_OR_Update", false);
                if(updated) {
                    prepareJoinContest(teamId+"");
                }
            }else if(requestCode == 103){
                String selectedTeams = data.getStringExtra("team_id");
                // 103 returns the chosen teams as one string. A missing extra becomes the text
                // "null", which prepareJoinContest counts as one team.
                prepareJoinContest("" + selectedTeams);
            }else if(requestCode == 102){
                // 102 reopens the dialog with the payableAmount stored before the add-cash screen,
                // so showJoinDialog subtracts discountPoints from that stored value.
                showJoinDialog(pendingJoinedTeams,payableAmount);
            }else if(requestCode == 101){
                // 101 hands the returned team_id on to CreateContestActivity without joining any
                // league here.
                Intent intent = new Intent(this, CreateContestActivity.class);
                intent.putExtra("team_id",data.getStringExtra("team_id"));
                startActivity(intent);
            }
        }
    }
}
