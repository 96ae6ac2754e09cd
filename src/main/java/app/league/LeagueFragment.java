/*
 * Shows the contests offered for the match held in MainActivity's static fields as an expandable
 * list grouped by contest type, and drives joining them. fetchLeagues sends a type-1 request whose
 * response, in onResponse, clears and rebuilds the shared lists and maps in place, then tells the
 * adapter to redraw, which calls back into bindGroup and bindChild for each row. Joining runs
 * joinContest, which stores amounts in fields, then either detours to add cash (request 102) or
 * calls showJoinConfirmDialog, which reads those fields. leagueDetails must point at the chosen
 * contest before joinContest, showJoinConfirmDialog or openJoinedTeams runs. Several static fields
 * are shared with other screens and overwritten by each response.
 */
package app.league;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelrorex.vijayibhawa.activity.AddCashActivity;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.InviteContestActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.MyTeamActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.activity.ViewJoinTeamsActivity;
import com.pelrorex.vijayibhawa.models.Filter;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.adapters.ExpandableBinder;
import app.adapters.ExpandableContestAdapter;
import app.adapters.ItemBinder;
import app.callback.CallbackDispatcher;
import app.common.AppHelper;
import androidx.core.graphics.drawable.DrawableCompat;
import app.listeners.ConsumeGroupClickListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click handler for its own views, the network callback for league and join responses,
 * and the row binder the contest adapter calls back into.
 */
public class LeagueFragment extends Fragment implements View.OnClickListener, ResponseListener, RefreshListener, ExpandableBinder, ItemBinder {

    /**
     * Static, so the last created view and the last response win across every instance; onResponse
     * writes these counts and texts after each fetch.
     */
    public static TextView myTeamCountText, contestJoinedText;
    public static LinearLayout teamLayout;
    public static int contestJoinedCount, teamCount;
    public static String isPlayerUpdate;
    public static FloatingActionButton createTeamButton;
    /**
     * Maps each type key to its full contest list; bindGroup reads the full size here to decide
     * whether "More" appears, while the adapter only shows visibleLeagues.
     */
    public static final HashMap<String, List<LeagueDetails>> leagueGroups = new HashMap<>();
    /**
     * Group keys in the order their first run appears in the response; the adapter receives this
     * same list object, so it must be cleared and refilled, never reassigned.
     */
    public final ArrayList<String> leagueTypes = new ArrayList<>();
    public final ArrayList<LeagueDetails> allLeagues = new ArrayList<>();
    public TextView allContestCountView;
    public LeagueDetails leagueDetails;
    /**
     * Builder lists for the group being parsed; each is stored in a map and replaced by a fresh
     * list when a new type starts, so stored groups are not touched by later rows.
     */
    public ArrayList<LeagueDetails> currentGroup = new ArrayList<>();
    public ArrayList<LeagueDetails> visibleGroup = new ArrayList<>();
    /**
     * Group size above which the header shows "More" and becomes clickable; a group of exactly 3
     * shows none.
     */
    public final int maxVisibleChildren = 3;
    /**
     * Type key to the contests actually listed under each header; handed to the adapter at
     * construction and refilled in place by each response.
     */
    public final HashMap<String, ArrayList<LeagueDetails>> visibleLeagues = new HashMap<>();
    public String matchId;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ExpandableContestAdapter leagueAdapter;
    public RelativeLayout noContestLayout;
    public MatchItem matchItem;
    public LinearLayout allContestsLayout;
    public TextView team1NameView, team2NameView;
    public URI iconUri;
    public FragmentManager fragmentManager;
    public Dialog dialog = null;
    /**
     * Filled by joinContest and read by showJoinConfirmDialog; payableAmount also survives the
     * add-cash detour so request 102 can reopen the dialog.
     */
    public double discountAmount, bonusUsed, addCashAmount = 0, payableAmount = 0, cashBonusAmount = 0;
    public ExpandableListView leagueListView;
    public Button createContestButton, contestCodeButton;
    /**
     * Set from the response's private_contest flag; create-contest clicks only proceed while it is
     * true.
     */
    public Boolean isPrivateContest = false;
    /**
     * Team id string saved before leaving for AddCashActivity, read back when request 102 returns.
     */
    private String pendingTeamId = "";

    /**
     * Request 105 restores MainActivity's match fields from this fragment and then refetches. Any
     * other code needs result data: without it the method returns with no refetch. Codes 101 to
     * 104 each pop the back stack and return early; any other code with data, such as 200 from the
     * create-team button, falls through to fetchLeagues.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105) {
            MainActivity.lastSearchText = matchId;
            MainActivity.selectedMatch = matchItem;
        } else {
            if (data == null) {
                return;
            }
            if (requestCode == 103) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                // A missing string extra becomes the text "null" after the concatenation below.
                String teamId = data.getStringExtra("team_id");
                joinContest("" + teamId);
                return;
            } else if (requestCode == 101) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                final Intent intent = new Intent(getActivity(), CreateContestActivity.class);
                intent.putExtra("team_id", data.getStringExtra("team_id"));
                startActivity(intent);
                return;
            } else if (requestCode == 104) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                // Request 104 returns the team id as an int, so a missing extra yields "0"; the
                // join only proceeds when isNew_OR_Update is true.
                String teamId = "" + data.getIntExtra("team_id", 0);
                boolean isNew_OR_Update = data.getBooleanExtra("isNew_OR_Update", false);
                if (!isNew_OR_Update) {
                    return;
                }
                joinContest("" + teamId);
                return;
            } else if (requestCode == 102) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                // Request 102 follows an add-cash detour. The amounts and team id stored by
                // joinContest are reused.
                showJoinConfirmDialog(pendingTeamId, payableAmount);
                return;
            }
        }
        // Call the method to fetch leagues
        fetchLeagues();
    }

    /**
     * The two arguments are read but their values are not kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_league, container, false);
    }

    /**
     * Builds a fresh wallet dialog from the current Profile balances each time. Returning false
     * lets the host and other fragments still handle the same item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_wallet) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_wallet_balance);
            ((TextView) dialog.findViewById(R.id.dialog_tv_total_balance)).setText("₹" + Profile.getInstance().getTotalBalance());
            ((TextView) dialog.findViewById(R.id.dialog_tv_cash_balance)).setText("₹" + Profile.getInstance().getCashBonus());
            ((TextView) dialog.findViewById(R.id.dialog_tv_referral_balance)).setText("₹" + Profile.getInstance().getReferralCash());
            ((TextView) dialog.findViewById(R.id.dialog_tv_add_cash_amount)).setText("₹" + Profile.getInstance().getAddCash());
            ((TextView) dialog.findViewById(R.id.dialog_tv_winning_amount)).setText("₹" + Profile.getInstance().getWinningAmount());
            ((Button) dialog.findViewById(R.id.dialog_btn_add_cash)).setOnClickListener(new AddCashClickListener(this));
            ((Button) dialog.findViewById(R.id.dialog_btn_cancel)).setOnClickListener(new LeagueDialogDismissListener(this));
            dialog.show();
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        fetchLeagues();
    }

    /**
     * Copies the match id and match from MainActivity's statics, wires every click target to this
     * fragment, and connects the adapter to the shared group lists before the first fetch.
     * onResume runs after this and fetches again.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MyTeamActivity.teamCount = 0;
        allContestCountView = view.findViewById(R.id.all_contest_count);
        matchId = MainActivity.lastSearchText;
        matchItem = MainActivity.selectedMatch;
        LinearLayout myTeamLayout = view.findViewById(R.id.activity_contest_ll_myTeam);
        LinearLayout contestSizeLayout = view.findViewById(R.id.activity_contest_ll_contest_size);
        myTeamLayout.setOnClickListener(this);
        contestSizeLayout.setOnClickListener(this);
        allContestsLayout = view.findViewById(R.id.all_contests);
        myTeamCountText = view.findViewById(R.id.activity_contest_tv_myTeam);
        myTeamCountText.setOnClickListener(this);
        TextView startDateText = view.findViewById(R.id.view_list_tv_start_date_time);
        CircleImageView firstTeamImag = view.findViewById(R.id.img_team1);
        CircleImageView secondTeamImag = view.findViewById(R.id.img_team2);
        // A null selectedMatch or logo URL throws inside the try and only gets logged, leaving the
        // views unloaded.
        try {
            Glide.with(getActivity()).load(MainActivity.selectedMatch.team1LogoUrl).error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(firstTeamImag);
            Glide.with(getActivity()).load(MainActivity.selectedMatch.team2LogoUrl).error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(secondTeamImag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        team1NameView = view.findViewById(R.id.teams_name);
        team2NameView = view.findViewById(R.id.teams_name2);
        try {
            team1NameView.setText(MainActivity.selectedMatch.team1ShortName.toUpperCase());
            team2NameView.setText(MainActivity.selectedMatch.team2ShortName.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        contestJoinedText = view.findViewById(R.id.activity_contest_tv_contest_joined);
        contestJoinedText.setOnClickListener(this);
        noContestLayout = view.findViewById(R.id.contest_joined_ll_no_contest_joined);
        swipeRefreshLayout = view.findViewById(R.id.cash_swipe_refersh_layout);
        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 24));
        teamLayout = view.findViewById(R.id.team_lay);
        createTeamButton = view.findViewById(R.id.create_team_btn);
        createTeamButton.setOnClickListener(this);
        createContestButton = view.findViewById(R.id.activity_league_btn_create_contest);
        createContestButton.setOnClickListener(this);
        contestCodeButton = view.findViewById(R.id.activity_league_btn_contest_code);
        contestCodeButton.setOnClickListener(this);
        leagueListView = view.findViewById(R.id.cust_list_query);
        // The adapter keeps references to leagueTypes and visibleLeagues, so onResponse's in-place
        // updates reach it through notifyDataSetChanged.
        leagueAdapter = new ExpandableContestAdapter(leagueTypes, visibleLeagues, getActivity(), this);
        leagueListView.setAdapter(leagueAdapter);
        // Passing null removes the default expand indicator from child rows.
        leagueListView.setChildIndicator(null);
        leagueListView.setOnGroupClickListener(new ConsumeGroupClickListener(this, 1));
        allContestsLayout.setOnClickListener(new OpenSortDialogListener(this));
        fetchLeagues();
    }

    @Override
    public final void bindItem(View view, List items, int position, int pad) {
        TextView valueTextView = view.findViewById(R.id.val);
        Filter filter = (Filter) items.get(position);
        valueTextView.setText(null);
        valueTextView.setBackgroundColor(filter.selected ? getResources().getColor(R.color.green) : getResources().getColor(R.color.window_background));
        valueTextView.setOnClickListener(new LeagueFilterToggleListener(this, filter, valueTextView));
    }

    @Override
    public final void bindGroup(int groupPosition, View view, Object objKey, Object objVal) {
        leagueListView.expandGroup(groupPosition);
        LeagueDetails leagueDetails2 = (LeagueDetails) objVal;
        String strKey = (String) objKey;

        ImageView indicatorImageView = view.findViewById(R.id.indicator);
        LinearLayout viewMoreLayout = view.findViewById(R.id.view_more);
        TextView childCountTextView = view.findViewById(R.id.child_count);

        LinearLayout contestTypeLayout = view.findViewById(R.id.view_league_type);
        contestTypeLayout.setOnClickListener(new ViewMoreLeagueListener(this, leagueDetails2, strKey));
        int childLength = leagueGroups.get(strKey).size();
        if (childLength <= maxVisibleChildren) {
            viewMoreLayout.setVisibility(View.GONE);
            contestTypeLayout.setEnabled(false);
        } else {
            contestTypeLayout.setEnabled(true);
            viewMoreLayout.setVisibility(View.VISIBLE);
            childCountTextView.setText("More");
        }
        ImageView leagueLogoImage = view.findViewById(R.id.list_league_icon);
        try {
            // An empty image skips the load and leaves the view
            // as inflated.
            String iconUrl = leagueDetails2.image;
            if (!iconUrl.equalsIgnoreCase("")) {
                Glide.with(getActivity()).load(iconUrl).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(leagueLogoImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // iconUri is only stored here; a malformed or empty image string is logged and leaves the
        // previous value in place.
        try {
            iconUri = new URL(leagueDetails2.image).toURI();
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        // Only the group keyed "15" gets the lime header background.
        contestTypeLayout.setBackgroundColor(strKey.equalsIgnoreCase("15") ? getResources().getColor(R.color.lime) : getResources().getColor(R.color.window_background));
        ((TextView) view.findViewById(R.id.list_league_type)).setText(leagueDetails2.leagueName);
        ((TextView) view.findViewById(R.id.list_league_slug)).setText(leagueDetails2.slug);
    }

    /**
     * Left empty; refreshing is done through fetchLeagues.
     */
    @Override
    public final void refresh() {

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                fetchLeagues();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void bindChild(View view, Object obj) {
        LeagueDetails contest = (LeagueDetails) obj;
        LinearLayout mainLayout = view.findViewById(R.id.list_league_ll_main);
        FrameLayout discountLayout = view.findViewById(R.id.discount_entry_layout);
        TextView discountEntryFees = view.findViewById(R.id.discount_entry_amount);
        RelativeLayout leaderboard = view.findViewById(R.id.viewLeaderConet);
        TextView code = view.findViewById(R.id.topPrize);
        LinearLayout gadgetPrize = view.findViewById(R.id.topPrize_ll);
        LinearLayout gadgetView = view.findViewById(R.id.gadget_layout);
        TextView gTopPrize = view.findViewById(R.id.topPrize2);
        ImageView autoCompress = view.findViewById(R.id.autoCompress);
        ImageView gadgetImageView = view.findViewById(R.id.gadget_image);
        code.setText("₹" + contest.topPrize);
        TextView maxSpotTeam = view.findViewById(R.id.maxteam);
        maxSpotTeam.setText("Upto " + contest.maxTeams);
        TextView multi_joined = view.findViewById(R.id.multiJoin);
        TextView autoAdjust = view.findViewById(R.id.autoAdjust);
        LinearLayout layoutBonusUse = view.findViewById(R.id.layoutBonusUse);
        TextView bonus = view.findViewById(R.id.bonus);
        TextView confirmContest = view.findViewById(R.id.confirmContest);
        LinearLayout bottomLayout = view.findViewById(com.appsflyer.R.id.bottom);
        LinearLayout winningLayout = view.findViewById(R.id.list_league_total_winning);
        LinearLayout priceDistributionView = view.findViewById(R.id.list_league_ll_price_distribution);
        LinearLayout bottomLayout1 = view.findViewById(R.id.bottomLayout);
        try {
            // A malformed imageUrl is logged and the gadget image is not
            // loaded.
            iconUri = new URL(contest.imageUrl).toURI();
            Glide.with(getActivity())
                    .load(iconUri.toString())
                    .error(R.drawable.place_holder_icon)
                    .placeholder(R.drawable.place_holder_icon)
                    .into(gadgetImageView);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        mainLayout.setOnClickListener(new LeagueSelectClickListener(this, contest));
        leaderboard.setOnClickListener(new SelectLeagueClickListener(this, contest));
        Button bonusPoints = view.findViewById(R.id.list_league_cash_entry_fees);
        TextView entry_fees = view.findViewById(R.id.list_league_cash_winning_amount);
        TextView entry_fees1 = entry_fees;
        entry_fees.setText("₹" + contest.winningAmount);
        // maxCashBonus (max_cash_bonus_used) is truncated and capped: 12.9 shows as 12% and 150 shows
        // as 100%.
        int bonusPercent = (int) contest.maxCashBonus;
        // Percent values are clamped only from above; a negative value later hides the bonus row
        // through the > 0 check.
        if (bonusPercent > 100) {
            bonusPercent = 100;
        }
        // Only a typeName of "GADGET" shows the gadget prize block.
        if (contest.typeName.equalsIgnoreCase("GADGET")) {
            gadgetView.setVisibility(View.VISIBLE);
            gTopPrize.setText("" + contest.gadgetTopPrize);
        } else {
            code.setText("₹" + contest.topPrize);
            gadgetView.setVisibility(View.GONE);

        }
        TextView winnerText = view.findViewById(R.id.winner_count);
        LinearLayout bonusLayout = view.findViewById(R.id.view_bouns);
        LinearLayout winnerLayout = view.findViewById(R.id.winner_layout);
        winnerText.setText("" + contest.winners);
        TextView list_league_cash_winner_count = view.findViewById(R.id.list_league_cash_winner_count);
        list_league_cash_winner_count.setText(contest.winnerCount);


        priceDistributionView.setEnabled(true);
        priceDistributionView.setEnabled(true);
        priceDistributionView.setClickable(true);
        TextView practiceView = view.findViewById(R.id.list_league_type_practice);
        TextView team_joined = view.findViewById(R.id.list_league_cash_team_joined);
        // spotsLeft of 0 or below shows "League Full"; otherwise the count appears in the text,
        // e.g. 30 gives "Only 30 spots left".
        int leftTeams = contest.spotsLeft;
        if (leftTeams < 1) {
            team_joined.setText("League Full");
            team_joined.setTypeface(Typeface.DEFAULT_BOLD);
            team_joined.setTextColor(getResources().getColor(R.color.red));
        } else {
            team_joined.setText("Only " + leftTeams + " spots left");
            team_joined.setTypeface(Typeface.DEFAULT);
        }
        // Both the auto-adjust label and icon follow a contestType of exactly "AUTO_COMPRESS"
        // (case-sensitive, unlike the other checks).
        if (contest.contestType.equals("AUTO_COMPRESS")) {
            autoAdjust.setVisibility(View.VISIBLE);
            autoCompress.setVisibility(View.VISIBLE);
        } else {
            autoAdjust.setVisibility(View.GONE);
            autoCompress.setVisibility(View.GONE);
        }

        // The badge reads "M" for contests that allow multiple entries and "S" for single-entry
        // ones.
        if (contest.multiJoin) {
            multi_joined.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
            multi_joined.setText("M");
        } else {
            multi_joined.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
            multi_joined.setText("S");
        }
        // Private contests always show the confirm icon; public ones hide the badge when confirmed
        // and show the unconfirmed icon otherwise.
        confirmContest.setVisibility(View.VISIBLE);
        if (contest.isPrivate) {
            confirmContest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_confirm_icon, 0, 0, 0);
        } else {
            if (contest.isConfirmed) {
                confirmContest.setVisibility(View.GONE);
            } else {
                confirmContest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unconfirmed_icon, 0, 0, 0);
            }
        }

        // INVISIBLE keeps the bonus row's space in the layout so rows stay aligned when no bonus
        // applies.
        if (!contest.contestType.equalsIgnoreCase("FREE") && bonusPercent > 0) {
            layoutBonusUse.setVisibility(View.VISIBLE);
            bonus.setText("" + bonusPercent + "%");
        } else {
            layoutBonusUse.setVisibility(View.INVISIBLE);
        }

        TextView totalTeams = view.findViewById(R.id.list_league_cash_total_teams);
        totalTeams.setText(new StringBuilder().append(contest.contestSize).append(" Spots").toString());
        // Progress counts taken spots: contestSize 100 with spotsLeft 30 shows 70 of 100.
        ProgressBar pbSpot = (ProgressBar) view.findViewById(R.id.horizontal_progress_bar);
        pbSpot.setMax(contest.contestSize);
        pbSpot.setProgress(contest.contestSize - leftTeams);

        // Practice contests hide the bonus and bottom sections; the "Join" label set here is
        // replaced by the joined-state block that follows.
        if (contest.typeName.equalsIgnoreCase("PRACTICE")) {
            winnerLayout.setVisibility(View.VISIBLE);
            bonusLayout.setVisibility(View.GONE);
            bottomLayout1.setVisibility(View.GONE);
            practiceView.setVisibility(View.VISIBLE);
            bonusPoints.setText("Join");
        } else {
            winnerLayout.setVisibility(View.VISIBLE);
            bonusLayout.setVisibility(View.VISIBLE);
            bottomLayout1.setVisibility(View.VISIBLE);
            practiceView.setVisibility(View.GONE);
            if (contest.entryFee.equalsIgnoreCase("0")) {
                bonusPoints.setText("FREE");
            } else {
                bonusPoints.setText("₹" + contest.entryFee);
            }
        }


        // A positive entryFeeDiscount shows the original fee (entryFeeFull)
        // beside the discounted entryFee.
        if (contest.entryFeeDiscount > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountEntryFees.setText("₹" + contest.entryFeeFull);
            if (contest.entryFee.equalsIgnoreCase("0")) {
                bonusPoints.setText("FREE");
            } else {
                bonusPoints.setText("₹" + contest.entryFee);
            }
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // The isJoined and multiJoin flags only change the label suffix and visibility. The check
        // further down can still replace the text with "Joined".
        if (contest.isJoined) {
            if (contest.multiJoin) {
                bonusPoints.setVisibility(View.VISIBLE);
                if (contest.entryFee.equalsIgnoreCase("0")) {
                    bonusPoints.setText("FREE +");
                } else {
                    bonusPoints.setText("₹" + contest.entryFee + "+");
                }
            } else {
                bonusPoints.setVisibility(View.GONE);
                if (contest.entryFee.equalsIgnoreCase("0")) {
                    bonusPoints.setText("FREE");
                } else {
                    bonusPoints.setText("₹" + contest.entryFee + "+");
                }
            }
        } else {
            bonusPoints.setVisibility(View.VISIBLE);
            if (contest.entryFee.equalsIgnoreCase("0")) {
                bonusPoints.setText("FREE");
            } else {
                bonusPoints.setText("₹" + contest.entryFee);
            }
        }

        // This must stay the last text change on the button, because it overrides every label set
        // above. maxTeams must parse as an int or parseInt throws.
        // With max_teams "1" and joined_count 1, the button is disabled and reads "Joined".
        if (contest.joinedCount >= Integer.parseInt(contest.maxTeams)) {
            bonusPoints.setEnabled(false);
            bonusPoints.setText("Joined");
        } else {
            bonusPoints.setEnabled(true);
        }
        bonusPoints.setOnClickListener(new JoinLeagueClickListener(this, bonusPoints, contest));
        entry_fees1.setOnClickListener(new LeagueClickListener(this, contest));
        priceDistributionView.setOnClickListener(new LeagueSelectListener(this, contest));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int requestCode;
        int id = view.getId();
        if (id != R.id.create_team_btn) {
            switch (id) {
                case R.id.activity_contest_ll_contest_size:
                case R.id.activity_contest_tv_contest_joined:
                    // Opens the joined-contests screen only when the last response reported at
                    // least one joined contest; otherwise a short snackbar (duration -1) is shown.
                    if (contestJoinedCount > 0) {
                        Intent intent2 = new Intent(getActivity(), ContestViewActivity.class);
                        intent2.putExtra("from", "NewLeagueActivity");
                        intent2.putExtra("match_id", MainActivity.lastSearchText);
                        startActivity(intent2);
                        return;
                    }
                    View findViewById = getActivity().findViewById(R.id.activity_contests);
                    Snackbar.make(findViewById, findViewById.getResources().getText(R.string.msg_no_contest_joined), -1).show();
                    return;
                case R.id.activity_contest_ll_myTeam:
                case R.id.activity_contest_tv_myTeam:
                    Intent intent1 = new Intent(getActivity(), MyTeamActivity.class);
                    intent1.putExtra("REQUEST", 0);
                    startActivity(intent1);
                    return;
                default:
                    switch (id) {
                        case R.id.activity_league_btn_contest_code:
                            intent = new Intent(getActivity(), InviteContestActivity.class);
                            // Request 105 makes onActivityResult restore the match fields before
                            // refetching.
                            startActivityForResult(intent, 105, null);
                            return;
                        case R.id.activity_league_btn_create_contest:
                            // With no team yet, team creation runs first and its request 101
                            // result then opens CreateContestActivity with the new team id; with
                            // teams, the contest screen opens with team_id "0".
                            if (isPrivateContest) {
                                if (teamCount < 1) {
                                    startActivityForResult(new Intent(getActivity(), CreateTeamNewAcitvity.class), 101, null);
                                } else {
                                    Intent intent2 = new Intent(getActivity(), CreateContestActivity.class);
                                    intent2.putExtra("team_id", "0");
                                    startActivity(intent2);
                                }
                            } else {
                                Toast.makeText(getActivity(), "You can't create more then 1 private contest.", Toast.LENGTH_SHORT).show();
                            }

                            return;
                        default:
                            return;
                    }
            }
        } else {
            startActivityForResult(new Intent(getActivity(), CreateTeamNewAcitvity.class), 200, null);
        }
    }

    /**
     * Builds the league query from MainActivity's match id, the user id and the innings type, and
     * sends it as request type 1 with this fragment as listener. For match 55, user 9 and
     * inningsType "10", the path is
     * league_v5.php?match_id=55&user_id=9&innings_type=TEAM_TYPE_TEN_ONE; any other innings type
     * selects TEAM_TYPE_SEVEN_FOUR.
     */
    public final void fetchLeagues() {
        String matchId = MainActivity.lastSearchText;
        String playerPairs = "match_id=" + matchId + "&user_id=" + Profile.getInstance().getUserId();
        if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
            playerPairs += "&innings_type=TEAM_TYPE_TEN_ONE";
        } else {
            playerPairs += "&innings_type=TEAM_TYPE_SEVEN_FOUR";
        }
        new ApiHelper(getActivity(), "league_v5.php?" + playerPairs, 1, "", true, this).execute();
    }

    @Override
    public final void onResponse(JSONObject response, int requestType) {
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (requestType == 1) {
                // Every shared collection is cleared before parsing, so a response replaces rather
                // than appends to the previous list.
                leagueTypes.clear();
                leagueGroups.clear();
                visibleLeagues.clear();
                visibleGroup.clear();
                allLeagues.clear();
                currentGroup.clear();
                Profile.getInstance().saveReferralCash("" + response.getDouble("referral_bonus"));
                Profile.getInstance().saveAddCash("" + response.getDouble("add_cash"));
                Profile.getInstance().saveCashBonus("" + response.getDouble("cash_bonus"));
                Profile.getInstance().saveWinningAmount(("" + response.getDouble("cash_winning")));
                // The assignment stores the flag in isPrivateContest and branches on it; both
                // branches leave the button enabled and only the tint differs.
                if (isPrivateContest = response.getBoolean("private_contest")) {
                    Drawable wrappedDrawable = createContestButton.getBackground();
                    DrawableCompat.setTint(wrappedDrawable, ResourcesCompat.getColor(getResources(), R.color.white, null));
                    createContestButton.setEnabled(true);
                    createContestButton.setBackground(wrappedDrawable);
                } else {
                    Drawable wrappedDrawable = createContestButton.getBackground();
                    DrawableCompat.setTint(wrappedDrawable, ResourcesCompat.getColor(getResources(), R.color.grey, null));
                    createContestButton.setEnabled(true);
                    createContestButton.setBackground(wrappedDrawable);
                }

                Drawable wrappedDrawable = contestCodeButton.getBackground();
                DrawableCompat.setTint(wrappedDrawable, ResourcesCompat.getColor(getResources(), R.color.white, null));
                contestCodeButton.setEnabled(true);
                contestCodeButton.setBackground(wrappedDrawable);

                JSONArray jSONArray = response.getJSONArray("league");
                allContestCountView.setText("" + jSONArray.length());
                String previousArray = "";
                // Each league entry's keys land in the LeagueDetails field assigned below; the
                // local variable names do not describe their keys, so go by the key read and the
                // field it is assigned to.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    int id = jSONObject2.getInt("id");
                    String matchId = jSONObject2.getString("match_id");
                    String type = jSONObject2.getString("type");
                    String type_name = jSONObject2.getString("type_name");
                    String max_winners = jSONObject2.getString("top_prize");
                    String bonus_prize = jSONObject2.getString("gadget_top_prize");
                    String winning_amount = jSONObject2.getString("max_teams");
                    int maxSpots = jSONObject2.getInt("teams_discount");
                    String entry_fees = jSONObject2.getString("winners");
                    String min_teams = jSONObject2.getString("winning_amount_str");
                    String max_winning = jSONObject2.getString("winning_amount");
                    int min_entries = jSONObject2.getInt("contest_size");
                    String winner = jSONObject2.getString("winner");
                    int max_entries = jSONObject2.getInt("entry_fees");
                    int totalSpots = jSONObject2.getInt("entry_fees_discount");
                    boolean isMultiJoin = jSONObject2.getInt("multi_joined") == 1;
                    boolean isConfirmedLeague = jSONObject2.getInt("auto_adjust") == 1;
                    boolean isPrivate = jSONObject2.getInt("cancel_contest") == 0;
                    boolean joined = jSONObject2.getBoolean("is_joined");
                    int capacity = jSONObject2.getInt("spot_left");
                    // The value is discarded, but getInt still throws if joined_id is missing or
                    // not an int, which aborts the parse.
                    jSONObject2.getInt("joined_id");
                    double prizePool = jSONObject2.getDouble("max_cash_bonus_used");
                    double maxPrize = jSONObject2.getDouble("max_referral_bonus_used");
                    int childCount = jSONObject2.getInt("no_of_child");
                    String name = jSONObject2.getString("league_name");
                    String slug = jSONObject2.getString("slug");
                    String teaser_icon = jSONObject2.getString("image");
                    String teaser_icon_url = jSONObject2.getString("image_url");
                    int maxEntries = jSONObject2.getInt("joined_count");
                    // The constructor receives the winning_amount, winner, entry_fees, spot_left,
                    // contest_size and is_joined values along with id, match id, name and type.
                    LeagueDetails leagueDetails = new LeagueDetails(id, matchId, name, type, "" + max_winning, winner, "" + max_entries, capacity, min_entries, joined);
                    leagueDetails.typeName = type_name;
                    leagueDetails.gadgetTopPrize = bonus_prize;
                    leagueDetails.teamsDiscount = maxSpots;
                    leagueDetails.joinedCount = maxEntries;
                    leagueDetails.maxCashBonus = prizePool;
                    leagueDetails.maxReferralBonus = maxPrize;
                    leagueDetails.isConfirmed = isConfirmedLeague;
                    leagueDetails.imageUrl = teaser_icon_url;
                    leagueDetails.multiJoin = isMultiJoin;
                    leagueDetails.slug = slug;
                    leagueDetails.image = teaser_icon;
                    leagueDetails.topPrize = max_winners;
                    leagueDetails.winningAmountStr = min_teams;
                    leagueDetails.maxTeams = winning_amount;
                    leagueDetails.winners = entry_fees;
                    leagueDetails.isPrivate = isPrivate;
                    leagueDetails.entryFeeDiscount = totalSpots;
                    // With a positive entry_fees_discount, entryFeeFull keeps the entry_fees value
                    // and entryFee the discounted value. The confirm dialog shows their difference:
                    // entry_fees 50 and discount 40 give a discount of 10.00.
                    if (totalSpots > 0) {
                        leagueDetails.entryFeeFull = "" + max_entries;
                        leagueDetails.entryFee = "" + totalSpots;
                    }
                    // A new type starts a new group; the finished group is stored first
                    if (!previousArray.equals(type)) {
                        if (currentGroup.size() > 0) {
                            leagueTypes.add(previousArray);
                            leagueGroups.put(previousArray, currentGroup);
                            visibleLeagues.put(previousArray, visibleGroup);
                            currentGroup = new ArrayList<>();
                            visibleGroup = new ArrayList<>();
                        }
                        previousArray = type;
                    }
                    allLeagues.add(leagueDetails);
                    // A no_of_child of 0 is treated as 1, so each group lists at least its first
                    // contest; otherwise the first no_of_child contests of the group are listed.
                    if (childCount == 0) {
                        childCount = 1;
                    }
                    if (visibleGroup.size() < childCount) {
                        visibleGroup.add(leagueDetails);
                    }
                    currentGroup.add(leagueDetails);
                    if (jSONArray.length() - 1 == i) {
                        leagueTypes.add(previousArray);
                        visibleLeagues.put(previousArray, visibleGroup);
                        leagueGroups.put(previousArray, currentGroup);
                    }
                }
                isPlayerUpdate = response.getString("is_player_update");
                contestJoinedCount = response.getInt("contest_joined");
                teamCount = response.getInt("team_count");
                NewLeagueActivity.updateTabTitles(teamCount, contestJoinedCount);

                // An empty league array leaves no groups and opens the non-cancelable notice
                // dialog.
                if (leagueTypes.size() == 0) {
                    showConfirmDialog();
                }
                ((NewLeagueActivity) getActivity()).allLeagues = allLeagues;

            } else if (requestType == 2) {
                String status = response.getString("status");
                String msg = response.getString("msg");
                // Only status "200" updates the balances, marks leagueDetails joined, bumps the
                // joined counter and refetches; the message toast and dialog dismissal happen for
                // any status.
                if (status.equalsIgnoreCase("200")) {
                    Profile.getInstance().saveReferralCash("" + response.getDouble("referral_bonus"));
                    Profile.getInstance().saveAddCash("" + response.getDouble("add_cash"));
                    Profile.getInstance().saveCashBonus("" + response.getDouble("cash_bonus"));
                    Profile.getInstance().saveWinningAmount("" + response.getDouble("cash_winning"));

                    leagueDetails.isJoined = true;
                    // The pre-increment and assignment together raise the counter by exactly one.
                    NewLeagueActivity.contestJoined = ++NewLeagueActivity.contestJoined;
                    fetchLeagues();
                }
                AppHelper.showToast(getActivity(), "" + msg);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.toString();
        }

        // Runs for both request types and even after a parse exception; with no groups, the
        // no-contest layout replaces the list.
        if (leagueTypes.size() < 1) {
            leagueListView.setVisibility(View.GONE);
            allContestsLayout.setVisibility(View.GONE);
            noContestLayout.setVisibility(View.VISIBLE);
        } else {
            leagueListView.setVisibility(View.VISIBLE);
            noContestLayout.setVisibility(View.GONE);
            allContestsLayout.setVisibility(View.GONE);
        }
        leagueAdapter.notifyDataSetChanged();
        contestJoinedText.setText("" + contestJoinedCount);
        myTeamCountText.setText("" + teamCount);
        // The create-team button is hidden only when the team count is exactly 25.
        if (teamCount == 0) {
            createTeamButton.setVisibility(View.VISIBLE);
        } else if (teamCount == 25) {
            createTeamButton.setVisibility(View.GONE);
        } else {
            createTeamButton.setVisibility(View.VISIBLE);
        }
        teamLayout.setVisibility(View.GONE);

    }

    /**
     * Uses request type 2 but its own lambda listener, so the result goes to
     * NewLeagueActivity.showWinningBreakup and never reaches onResponse.
     */
    public final void fetchWinningBreakup(LeagueDetails contest) {
        ApiHelper priceDisplayHelper = new ApiHelper(getActivity(), "get_winning_breakup_v5.php?" + ("contest_id=" + contest.leagueId), 2, "", true, (response, code) -> NewLeagueActivity.showWinningBreakup(getActivity(), contest, response));
        priceDisplayHelper.execute();
    }

    /**
     * Reads the leagueDetails field, which must already point at the contest being joined. entryFee
     * must parse as a number or Double.valueOf throws.
     */
    public final void joinContest(String teamId) {
        // Team ids are comma-separated, so "12,15" counts 2 teams; an empty string still yields
        // one element and counts as one team.
        String[] selectedTeams = teamId.split(",");
        bonusUsed = Profile.getInstance().calculateUsableCash(Double.valueOf(leagueDetails.entryFee), 0, leagueDetails.maxReferralBonus);
        if (leagueDetails.entryFeeFull != null) {
            // Integer.valueOf needs both fee strings to be whole numbers; entry_fees 50 with
            // discount 40 gives 10.
            discountAmount = (Integer.valueOf(leagueDetails.entryFeeFull) - Integer.valueOf(leagueDetails.entryFee));
        } else {
            discountAmount = 0.0;
        }

        LeagueDetails leagueDetails2 = leagueDetails;
        // teamsDiscount 0 means no per-team discount applies. The fee is entryFee times the team
        // count, split into a wallet shortfall, a payable part and a cash bonus part.
        if (leagueDetails2.teamsDiscount == 0) {
            // With entryFee 40 and two teams, amount is 80; the wallet shortfall, payable and
            // bonus parts are derived from it through the Profile calculations.
            double amount = Double.valueOf(leagueDetails2.entryFee) * selectedTeams.length;
            addCashAmount = amount - Profile.getInstance().calculatePayable(amount, leagueDetails.maxCashBonus, 0);
            payableAmount = amount - Profile.getInstance().calculateUsableCash(amount, leagueDetails.maxCashBonus, 0);
            cashBonusAmount = Profile.getInstance().calculateUsableCash(amount, leagueDetails.maxCashBonus, 0);
            if (payableAmount < 0) {
                payableAmount = 0;
            }
            // Only a shortfall above 1 leaves for AddCashActivity. On return, request 102 reopens
            // the dialog with the stored payableAmount and teamId.
            if (addCashAmount > 1) {
                pendingTeamId = teamId;
                final Intent intent = new Intent(getActivity(), AddCashActivity.class);
                intent.putExtra("amount", addCashAmount);
                intent.putExtra("from", "NewLeagueActivity");
                startActivityForResult(intent, 102, null);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            showJoinConfirmDialog(teamId, payableAmount);
        } else {
            int actualSpots = selectedTeams.length;
            int teamLength = selectedTeams.length;
            // This local shadows the payableAmount field, so the value reaches the dialog only
            // through the argument and the field keeps its earlier value.
            double payableAmount;
            if (leagueDetails2.teamsDiscount > actualSpots) {
                // The parsed value is discarded, but the call still throws if entryFeeFull is null
                // or not numeric.
                Double.valueOf(leagueDetails2.entryFeeFull);
                // This reduces to teamLength, so every selected team is charged the entryFee.
                // With teamsDiscount 3, two teams and entryFee 40, the payable is 80.
                double remainSpot = leagueDetails2.teamsDiscount - (leagueDetails2.teamsDiscount - teamLength);
                discountAmount = remainSpot * Double.valueOf(leagueDetails.entryFee);
                payableAmount = discountAmount;
            } else {
                // Up to teamsDiscount teams pay the entryFee and the rest pay the entryFeeFull.
                // With teamsDiscount 2, three teams, entryFeeFull 50 and entryFee 40, the payable is 50*1
                // + 40*2 = 130, and discountAmount holds the 80 part.
                payableAmount = Double.valueOf(leagueDetails2.entryFeeFull) * (teamLength - leagueDetails2.teamsDiscount)
                        + (discountAmount = Double.valueOf(leagueDetails.entryFee) * leagueDetails.teamsDiscount);
            }
            showJoinConfirmDialog(teamId, payableAmount);
        }
    }

    /**
     * The amount due is the payable minus bonusUsed: payable 80 with bonusUsed 10 shows 70.00. The
     * dialog is kept in the field so a type-2 response can dismiss it. Amounts are formatted to
     * two decimals with the default locale.
     */
    public final void showJoinConfirmDialog(String teamId, double payable) {
        double payAmount = payable - bonusUsed;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_join_contest);
        TextView dialog_tv_discount_amount = dialog.findViewById(R.id.dialog_tv_discount_amount);
        dialog_tv_discount_amount.setText("₹" + String.format("%.2f", discountAmount));
        ((TextView) dialog.findViewById(R.id.dialog_tv_discount_points)).setText("₹" + String.format("%.2f", bonusUsed));
        ((TextView) dialog.findViewById(R.id.dialog_tv_wallet_amount)).setText("₹" + String.format("%.2f", Profile.getInstance().getTotalBalance().doubleValue()));
        ((TextView) dialog.findViewById(R.id.dialog_tv_cash_bonus)).setText("₹" + String.format("%.2f", cashBonusAmount));
        TextView entry_fees = dialog.findViewById(R.id.dialog_tv_entry_fees);
        String prizePool = leagueDetails.entryFeeFull;
        // When a full fee is stored, it replaces the discount computed by joinContest with the
        // per-entry difference between entryFeeFull and entryFee.
        if (prizePool != null && !prizePool.equalsIgnoreCase("0")) {
            entry_fees.setText("₹" + String.format("%.2f", Double.valueOf(leagueDetails.entryFeeFull)));
            discountAmount = (Double.valueOf(leagueDetails.entryFeeFull) - Double.valueOf(leagueDetails.entryFee));
            dialog_tv_discount_amount.setText("₹" + String.format("%.2f", discountAmount));
        } else {
            entry_fees.setText("₹" + String.format("%.2f", Double.valueOf(leagueDetails.entryFee)));
        }
        TextView dialog_tv_pay_amount = dialog.findViewById(R.id.dialog_tv_pay_amount);
        dialog_tv_pay_amount.setText("₹" + String.format("%.2f", payAmount));
        ((Button) dialog.findViewById(R.id.dialog_btn_join_contest)).setOnClickListener(new JoinContestClickListener(this, teamId));
        ((Button) dialog.findViewById(R.id.dialog_btn_cancel)).setOnClickListener(new JoinCancelClickListener(this));
        dialog.show();
    }

    /**
     * Shows a non-cancelable, full-width, wrap-height notice on a transparent background; only its
     * close view dismisses it. The soft input mode is set on the host activity's window, not on
     * the dialog.
     */
    public final void showConfirmDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = dialog.getWindow();
        window.setLayout(-1, -2);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(R.layout.delte_confir_layout);
        ((TextView)dialog.findViewById(R.id.close)).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
    }

    /**
     * Sends the current leagueDetails under the key "LeagueDetails" to the joined-teams screen; it
     * must be set before this is called.
     */
    public final void openJoinedTeams() {
        Intent intent = new Intent(getActivity(), ViewJoinTeamsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LeagueDetails", leagueDetails);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
