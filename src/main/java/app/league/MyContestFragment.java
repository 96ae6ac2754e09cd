/*
 * Shows the joined contests of the current Profile user for one match as a swipe-to-refresh list,
 * with a header and a scoreboard area. onViewCreated looks up and wires the views and attaches a
 * RecyclerItemAdapter to the shared contests list. fetchJoinedContests requests the joined history
 * with request code 1 each time the fragment becomes visible or the user swipes. onResponse
 * rebuilds contests from the JSON, switches between the list and the empty view and pushes counts
 * to the host activity's tabs. The adapter then calls bindItem for each row. Rows also read the
 * static MainActivity.selectedMatch, which must be non-null by the time rows are bound.
 */
package app.league;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyContestFragment extends Fragment implements ItemBinder, ResponseListener, View.OnClickListener, RefreshListener {

    /**
     * The adapter's backing list. onResponse clears and refills this same instance, so
     * notifyDataSetChanged is enough to show new rows. bindItem reads rows from here by position
     * and ignores the list it is passed.
     */
    public final ArrayList<LeagueDetails> contests = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    public TextView team1, series_Name, winning_Amount, team2, score1, score2, scoreboard_msg;
    public RelativeLayout emptyLayout;
    public String matchId;
    public LinearLayout scoreboard_lay, view_player_statists, bottomLay, winningAmount_lay;
    public Button joinMore, myTeam;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView view_list_tv_start_date_time;
    public String androidAppLink, iosAppLink, iosAppId;
    /**
     * Set once to "NewLeagueActivity" in the constructor and never reassigned, so every tag check
     * in this class compares against that value.
     */
    public final String sourceTag;
    /**
     * Taken from the "param2" argument. It chooses which activity supplies the innings type and
     * which receives tab counts. It must be non-null before fetchJoinedContests or onResponse
     * runs, because both call equalsIgnoreCase on it.
     */
    public String sourceType;
    public MyContestFragment() {
        sourceTag="NewLeagueActivity";
    }

    /**
     * Opens JoinTeamsFragment for one contest over the whole activity content
     * (android.R.id.content). It passes the fragment as teamsRefresher so the child can call back
     * into it. The transaction is added to the back stack, so pressing Back returns here, and the
     * same slide animations play on entry and on pop.
     */
    public static void openLeagueDetails(MyContestFragment fragment, LeagueDetails leagueDetails) {
        JoinTeamsFragment joinTeamsFragment = JoinTeamsFragment.newInstance("League", leagueDetails);
        joinTeamsFragment.teamsRefresher = fragment;
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        backStackRecord.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
        backStackRecord.replace(android.R.id.content, joinTeamsFragment, null);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "param1" is read and discarded; only "param2" is kept. Without arguments, sourceType
        // stays null.
        if (getArguments() != null) {
            getArguments().getString("param1");
            sourceType = getArguments().getString("param2");
         }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_contest, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // matchId is copied once, when the view is created. Later fetches use this copy even if
        // MainActivity.lastSearchText changes.
        matchId = MainActivity.lastSearchText;


        bottomLay = view.findViewById(R.id.bottomLay);
        ImageView img_team1 = view.findViewById(R.id.img_team1);
        ImageView img_team2 = view.findViewById(R.id.img_team2);
        team1 = view.findViewById(R.id.team1);
        TextView series_Date = view.findViewById(R.id.series_date);
        series_Name = view.findViewById(R.id.series_name);
        winning_Amount = view.findViewById(R.id.winning_amount);

        score1 = view.findViewById(R.id.score1);
        team2 = view.findViewById(R.id.team2);
        scoreboard_msg = view.findViewById(R.id.scoreboard_msg);
        score2 = view.findViewById(R.id.score2);
        scoreboard_lay = view.findViewById(R.id.scoreboard_lay);
        winningAmount_lay = view.findViewById(R.id.winning_amount_lay);
        joinMore = view.findViewById(R.id.joinMore);
        myTeam = view.findViewById(R.id.myTeam);

        view_player_statists = view.findViewById(R.id.view_player_statists);
        // The statistics link starts hidden, and the scoreboard response hides it again.
        view_player_statists.setVisibility(View.GONE);
        view_player_statists.setOnClickListener(this);


        try {
            if (sourceTag.equalsIgnoreCase("Upcoming")){
                bottomLay =view.findViewById(R.id.bottomLay);
            }
            else
                bottomLay = view.findViewById(R.id.bottomLay);

            // Both branches find the same view. The bottom bar is hidden in every case, and a
            // missing view is only logged.
            bottomLay.setVisibility(View.GONE);

        }catch (Exception e){
            e.printStackTrace();
        }
        view_list_tv_start_date_time = view.findViewById(R.id.view_list_tv_start_date_time);
        myTeam.setOnClickListener(new OpenMyTeamListener(this));
        joinMore.setOnClickListener(new OpenNewLeagueListener(this));

        // Header status text: live matches show "LIVE" and results show the selected match's
        // status. Both clear the compound drawables and use white text.
        if (sourceTag.equalsIgnoreCase("JoinedLiveFragment1")) {
            view_list_tv_start_date_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view_list_tv_start_date_time.setText("LIVE");
            view_list_tv_start_date_time.setTextColor(getResources().getColor(R.color.white));

        } else if (sourceTag.equalsIgnoreCase("ResultFragment")) {

            view_list_tv_start_date_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Uses the globally selected match, not a row's match. "finish" in any case reads
            // "Completed"; any other status is shown as it is.
            if (MainActivity.selectedMatch.seriesName.equalsIgnoreCase("finish"))
                view_list_tv_start_date_time.setText("Completed");
            else
                view_list_tv_start_date_time.setText(MainActivity.selectedMatch.seriesName);

            view_list_tv_start_date_time.setTextColor(getResources().getColor(R.color.white));
        }


        // Replaces the fragment's own listener set earlier, so taps on this view no longer reach
        // onClick.
        view_player_statists.setOnClickListener(new OpenPlayerPointsListener(this));
        swipeRefreshLayout = view.findViewById(R.id.view_joined_swipe_refresh);
        // Uses the matchId copied above, so a swipe reloads the same match.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchJoinedContests(matchId));
        emptyLayout = view.findViewById(R.id.contest_joined_ll_no_contest_joined);
        recyclerView = view.findViewById(R.id.cust_list_query);
        // Binds the shared contests list with layout view_list_my_contest and routes each row
        // through bindItem on this fragment.
        adapter = new RecyclerItemAdapter(contests, R.layout.view_list_my_contest, this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final void bindItem(View view, List list, int position, int layoutId) {
        // Recycled row views keep their old state, so every visibility below is set on each path
        // rather than only in one branch.
        LeagueDetails leagueDetails = contests.get(position);
        TextView textView = view.findViewById(R.id.view_list_tv_status);
        LinearLayout joinLayout = view.findViewById(R.id.join_layout);
        RelativeLayout cancelLay = view.findViewById(R.id.cancellayout);
        cancelLay.setVisibility(View.GONE);
        if (leagueDetails.status.equalsIgnoreCase("Cancel")) {
            textView.setText(leagueDetails.status + "");
            cancelLay.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
            cancelLay.setVisibility(View.GONE);

        }

        TextView amountTxt = view.findViewById(R.id.amount);
        LinearLayout your_winnings_lay = view.findViewById(R.id.your_winnings_lay);
        // The winnings row needs three things: a positive user_winning_amount (stored as
        // winningPercent), a status other than "Cancel", and a selected match whose status is
        // "finish".
        if (leagueDetails.winningPercent > 0 && !leagueDetails.status.equalsIgnoreCase("Cancel")) {
            if (MainActivity.selectedMatch.seriesName.equalsIgnoreCase("finish")) {
                your_winnings_lay.setVisibility(View.VISIBLE);
                // winningPercent is a double, so 50 is shown as "Rs.50.0". This path also hides
                // the join row, and the check further down leaves it hidden.
                amountTxt.setText("Rs." + leagueDetails.winningPercent);
                joinLayout.setVisibility(View.GONE);

            }
            else {
                your_winnings_lay.setVisibility(View.GONE);
            }
        }
        else {
            your_winnings_lay.setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.view_list_tv_date)).setText(leagueDetails.joinedAt);
        ((TextView) view.findViewById(R.id.view_list_tv_league_type)).setText(leagueDetails.leagueName);
        FrameLayout discountLayout = view.findViewById(R.id.discount_entry_layout);
        TextView amount=view.findViewById(R.id.discount_entry_amount);
        TextView winngAmount=view.findViewById(R.id.view_list_tv_winning_amount);
        winngAmount.setText("₹" + leagueDetails.winningAmountStr);
        ((TextView) view.findViewById(R.id.view_list_tv_entry_fees)).setText("₹" + leagueDetails.entryFee);

        ((TextView) view.findViewById(R.id.view_list_tv_joined_points)).setText(leagueDetails.points);
        ((TextView) view.findViewById(R.id.list_league_cash_winner_count)).setText("" + leagueDetails.winnerCount);
        ((TextView) view.findViewById(R.id.view_list_tv_ranked)).setText("#" + leagueDetails.rank);

        ((TextView) view.findViewById(R.id.view_list_tv_spot_left)).setText("Only " + leagueDetails.spotsLeft + " spots left");
        ((TextView) view.findViewById(R.id.view_list_tv_total_teams)).setText(leagueDetails.contestSize + " Spots");
        Button leaderBoard = view.findViewById(R.id.leaderBorad);

        LinearLayout parent = view.findViewById(R.id.list_league_ll_main);
        TextView bonus = view.findViewById(R.id.bonus);
        TextView confirmContest = view.findViewById(R.id.confirmContest);
        TextView textViewjoined = view.findViewById(R.id.league_joined_count);
        TextView multiJoined = view.findViewById(R.id.multiJoin);
        multiJoined.setVisibility(View.GONE);
        // A leagueJoinedCount of 12 shows as "Total 12 teams joined".
        textViewjoined.setText("Total " + leagueDetails.leagueJoinedCount + " teams joined");
        bonus.setText(leagueDetails.maxCashBonus + "" + leagueDetails.maxReferralBonus);
        // With sourceTag fixed at "NewLeagueActivity", the first condition is false. The join row
        // is therefore made visible unless the winnings row was shown above, in which case it
        // keeps the GONE set there.
        if (!sourceTag.equalsIgnoreCase("UPCOMING") && !sourceTag.equalsIgnoreCase("NewLeagueActivity"))
            joinLayout.setVisibility(View.GONE);
        else if (your_winnings_lay.getVisibility() != View.VISIBLE)
            joinLayout.setVisibility(View.VISIBLE);
        // multiJoin comes from "multi_joined" == 1 and selects the "M" badge; otherwise the badge
        // shows "S".
        if (leagueDetails.multiJoin) {
            multiJoined.setBackground(getResources().getDrawable(
                    R.drawable.multi_join_bg));
            multiJoined.setText("M");
        } else {
            multiJoined.setBackground(getResources().getDrawable(
                    R.drawable.confirm_contest_bg));
            multiJoined.setText("S");
        }
        confirmContest.setVisibility(View.VISIBLE);
        // Confirmation is checked before privacy, so a confirmed private contest still shows the
        // confirm icon. Only unconfirmed private contests hide the label.
        if (leagueDetails.isConfirmed)
            confirmContest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_confirm_icon, 0, 0, 0);
        else if (leagueDetails.isPrivate) {
            confirmContest.setVisibility(View.GONE);
        } else {
            confirmContest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unconfirmed_icon, 0, 0, 0);
        }
        // The rank, points and status section appears only when the selected match status is
        // "finish" or "Live", ignoring case.
        if (!MainActivity.selectedMatch.seriesName.equalsIgnoreCase("finish") && !MainActivity.selectedMatch.seriesName.equalsIgnoreCase("Live"))
            parent.setVisibility(View.GONE);
        else
            parent.setVisibility(View.VISIBLE);
        ProgressBar simpleProgressBar = (ProgressBar) view.findViewById(R.id.horizontal_progress_bar);
        // With a max of 100 and a spotsLeft of 30, the bar fills to 70. ProgressBar clamps values
        // outside 0..max.
        simpleProgressBar.setMax(leagueDetails.contestSize);
        simpleProgressBar.setProgress(leagueDetails.contestSize - leagueDetails.spotsLeft);
        Button view_list_btn_view_latherboard = view.findViewById(R.id.view_list_btn_view_latherboard);
        LeagueDetails finalLeagueDetails = leagueDetails;
        // Both the leaderboard button and the whole row open the contest details for this row's
        // LeagueDetails.
        leaderBoard.setOnClickListener(new LeagueDetailsClickListener(this,finalLeagueDetails));
        // The button reads "Invite" and is visible only for private contests in upcoming matches.
        // The spotsLeft check below runs afterwards and hides it whenever spotsLeft is 0.
        if (leagueDetails.match.seriesName.equalsIgnoreCase("UPCOMING"))
        {
            if (leagueDetails.contestType.equalsIgnoreCase("PRIVATE")) {
                view_list_btn_view_latherboard.setText("Invite");
                view_list_btn_view_latherboard.setVisibility(View.VISIBLE);
            } else {
                view_list_btn_view_latherboard.setText("Joined");
                view_list_btn_view_latherboard.setVisibility(View.GONE);
            }
        } else {
            view_list_btn_view_latherboard.setText("Teams");
            view_list_btn_view_latherboard.setVisibility(View.GONE);
        }
        if (leagueDetails.spotsLeft == 0) {
            view_list_btn_view_latherboard.setVisibility(View.GONE);
        }

        Button button = view_list_btn_view_latherboard;
        // The invite listener gets the button itself together with the row's contest. It is
        // attached even while the button is hidden.
        button.setOnClickListener(new InviteClickListener(this, button, finalLeagueDetails));
        view.setOnClickListener(new LeagueDetailsClickListener(this, finalLeagueDetails));
    }

    @Override
    public final void refresh() {

    }
    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Runs each time the fragment becomes visible to the user, so returning to this tab
        // reloads the list. Exceptions, such as a null sourceType or requireActivity on a detached
        // fragment, are printed and swallowed.
        if (z) {
            try {
                fetchJoinedContests(matchId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onClick(View view) {
        view.getId();
    }
    /**
     * Builds the query for the joined-contest history and sends it with request code 1, which
     * onResponse handles. The swipe path calls this without the try/catch used in
     * setUserVisibleHint.
     */
    public final void fetchJoinedContests(String str) {


            // For example, match "42", user "7" and innings type "10" give
            // "match_id=42&user_id=7&innings_type=TEAM_TYPE_TEN_ONE". Any value other than "10"
            // selects TEAM_TYPE_SEVEN_FOUR.
            String str2 = "match_id=" + str + "&user_id=" + Profile.getInstance().getUserId();
            if (sourceType.equalsIgnoreCase("NewLeagueActivity")) {
                if (NewLeagueActivity.inningsType.equalsIgnoreCase("10"))
                    str2 += "&innings_type=TEAM_TYPE_TEN_ONE";
                else
                    str2 += "&innings_type=TEAM_TYPE_SEVEN_FOUR";


            } else {
                // Outside NewLeagueActivity, the innings type comes from
                // ContestViewActivity.itemCount, using the same "10" rule.
                if (ContestViewActivity.itemCount.equalsIgnoreCase("10"))
                    str2 += "&innings_type=TEAM_TYPE_TEN_ONE";
                else
                    str2 += "&innings_type=TEAM_TYPE_SEVEN_FOUR";
            }

            new ApiHelper(requireActivity(), "get_contest_joined_history_v5.php?" + str2, 1, "", true, this).execute();
    }



    @Override
    public final void onResponse(JSONObject jSONObject, int i) {
        ArrayList<LeagueDetails> arrayList = contests;
        // Stops the refresh spinner before parsing, so it also stops when the response fails to
        // parse.
        swipeRefreshLayout.setRefreshing(false);
        try {
                if (i == 1) {
                    try {
                        if (sourceTag.equalsIgnoreCase("JoinedLiveFragment1") || sourceTag.equalsIgnoreCase("ResultFragment")) {
                            String url = "match_id=" + matchId;
                            ApiHelper apiHelper = new ApiHelper(requireActivity(), url, this);
                            apiHelper.execute();
                        }

                        // These three keys are read before the list is cleared. If one is missing,
                        // the catch below runs with the old rows still in place.
                        androidAppLink =jSONObject.getString("android_app_link");
                        iosAppLink = jSONObject.getString("ios_app_link");
                        iosAppId    =jSONObject.getString("ios_app_id");

                        // Clearing the shared list before refilling keeps repeated fetches from
                        // stacking duplicate rows.
                        arrayList.clear();
                        // The total winnings bar is shown unless the key is absent or exactly "0".
                        // For example, "0.00" still shows "₹0.00".
                        if (jSONObject.has("ttl_winning") && !jSONObject.getString("ttl_winning").equals("0")) {
                            winningAmount_lay.setVisibility(View.VISIBLE);
                            winning_Amount.setText("₹" + jSONObject.getString("ttl_winning"));
                        } else {
                            winningAmount_lay.setVisibility(View.GONE);
                        }
                        JSONObject jSONObject2 = jSONObject.getJSONObject("match_details");
                        String string = jSONObject2.getString("match_id");
                        jSONObject2.getString("team1");
                        String string4 = jSONObject2.getString("team1_short_name");
                        String string5 = jSONObject2.getString("team1_logo");
                        jSONObject2.getString("team2");
                        String string7 = jSONObject2.getString("team2_short_name");
                        String string8 = jSONObject2.getString("team2_logo");
                        String string9 = jSONObject2.getString("series_name");
                        String status = jSONObject2.getString("match_status");
                        String string10 = jSONObject2.getString("start_dt");
                        jSONObject2.getString("end_dt");
                        MatchItem matchItem = new MatchItem(string, string4, string7, string5, string8, string9, string10);
                        // seriesName is overwritten with the match status. bindItem compares it
                        // with "UPCOMING" to choose the row button.
                        matchItem.seriesName = status;

                        JSONArray jSONArray = jSONObject.getJSONArray("contest_joined");
                        boolean isConfirm;
                        // Every row from one response shares the same matchItem.
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                            jSONObject3.getInt("joined_id");
                            String string12 = jSONObject3.getString("joined_dt");
                            int i4 = jSONObject3.getInt("league_id");
                            jSONObject3.getInt("team_id");
                            jSONObject3.getString("team_name");
                            String string14 = jSONObject3.getString("rank");
                            String string15 = jSONObject3.getString("points");
                            String string16 = jSONObject3.getString("type");
                            String string17 = jSONObject3.getString("name");
                            double d = jSONObject3.getDouble("user_winning_amount");

                            String string18 = jSONObject3.getString("winning_amount");
                            int i6 = jSONObject3.getInt("contest_size");
                            String string20 = jSONObject3.getString("winner");
                            String discountAmount="";
                            // "winning_amount_str" and "league_joined_count" are optional:
                            // getString throws JSONException when a key is absent, which leaves
                            // the value as "". All other keys are required, and a missing one ends
                            // the loop through the catch below.
                            try {
                                if (jSONObject3.getString("winning_amount_str") != null)
                                    discountAmount = jSONObject3.getString("winning_amount_str");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String discountPrice="";
                            try {
                                if (jSONObject3.getString("league_joined_count") != null)
                                    discountPrice = jSONObject3.getString("league_joined_count");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String string22 = jSONObject3.getString("entry_fees");
                            int i7 = jSONObject3.getInt("spot_left");
                            String string21 = jSONObject3.getString("invite_code");
                            String status1 = jSONObject3.getString("status");
                            // "multi_joined" must equal 1 to count as multi-join. "cancel_contest"
                            // equal to 0 marks the contest as confirmed.
                            boolean joined = jSONObject3.getInt("multi_joined") == 1;
                            isConfirm = jSONObject3.getInt("cancel_contest") == 0;
                            LeagueDetails leagueDetails = new LeagueDetails(i4, string, string17, string16, string18, string20, string22, i7, i6, true);
                            leagueDetails.points = string15;
                            leagueDetails.rank = string14;
                            leagueDetails.winningAmountStr = discountAmount;
                            leagueDetails.leagueJoinedCount = discountPrice;
                            // leagueType holds the contest's invite code.
                            leagueDetails.leagueType = string21;
                            leagueDetails.joinedAt = string12;
                            leagueDetails.match = matchItem;
                            leagueDetails.status = status1;
                            leagueDetails.winningPercent = d;
                            leagueDetails.multiJoin = joined;
                            leagueDetails.isConfirmed = isConfirm;
                            arrayList.add(leagueDetails);
                            // Updated on every pass, so it ends as the row count. For example,
                            // three contests leave matchNumber at 3.
                            matchItem.matchNumber = arrayList.size();
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        // Joined-count tabs are updated with the new row count, either on
                        // NewLeagueActivity together with LeagueFragment.contestJoinedCount, or on
                        // ContestViewActivity with 0.
                        if (sourceType.equalsIgnoreCase("NewLeagueActivity")) {
                            NewLeagueActivity.updateTabTitles(arrayList.size(), LeagueFragment.contestJoinedCount);
                        } else {
                            ContestViewActivity.updateTabs(arrayList.size(), 0);
                        }
                        // An empty "contest_joined" array replaces the list with the empty-state
                        // layout.
                        if (arrayList.size() < 1){
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e3) {
                        // On a parse error, whatever rows remain are redrawn, and the empty view
                        // is shown only if none remain.
                        adapter.notifyDataSetChanged();
                        if (arrayList.size() < 1) {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs after either path above, whatever sourceType is. ContestViewActivity
                    // therefore ends with the server's "contest_joined_count" and "team_count". If
                    // either key is missing, the outer catch swallows the error.
                    ContestViewActivity.updateTabs(jSONObject.getInt("contest_joined_count"), jSONObject.getInt("team_count"));
                } else if (i == 2 && jSONObject.getString("status").equals("200")) {
                    scoreboard_lay.setVisibility(View.VISIBLE);
                    view_player_statists.setVisibility(View.GONE);
                    JSONObject jSONObject4 = jSONObject.getJSONObject("msg");
                    team1.setText(jSONObject4.getString("team_1_name"));
                    team2.setText(jSONObject4.getString("team_2_name"));
                    series_Name.setText(jSONObject4.getString("series_name"));
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    new SimpleDateFormat("dd/MM/yyyy");
                    // Html.fromHtml turns the score markup into plain text before it is shown.
                    score1.setText(Html.fromHtml(jSONObject4.getString("team_1_score")).toString());
                    score2.setText(Html.fromHtml(jSONObject4.getString("team_2_score")).toString());
                    String string23 = jSONObject4.getString("match_result");
                    scoreboard_msg.setText(string23);


                }

            } catch (Exception e) {
                // Malformed or unexpected responses are ignored
            }
    }
}
