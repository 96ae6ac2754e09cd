/*
 * Shows series leaderboards. On creation it requests the list of SERIES leaderboards, fills the
 * spinner from the reply and loads the first board's ranks; each later spinner pick loads that
 * board's ranks again. A rank reply puts the first three entries on the podium, the rest in the
 * RecyclerView through winnersList, and the user's own row from my_user_data. The list and rank
 * replies come back to onResponse under different request ids, while the prize-pool and more-info
 * taps send their replies to RankingResponseCallback instead. leaderboardId and seriesName hold
 * the current board and are handed on by openPointsHistory, and two static methods build the info
 * and winner-breakup dialogs from the values passed to them.
 */
package com.pelrorex.vijayibhawa.activity;

import app.common.AppHelper;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.LWinners;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;
import com.vijayibhawa.R;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.adapters.StateSpinnerAdapter;
import app.listeners.DialogCloseClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.RankingFinishListener;
import app.listeners.RankingHistoryClickListener;
import app.listeners.RankingResponseCallback;
import app.listeners.RankingWinnerClickListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.util.AppActionHandler;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the row binder for its own list adapter, the listener for both of its own
 * ApiHelper requests, and the click listener for the podium slots and the two info links.
 */
public class RankingActivity extends AppCompatActivity implements ItemBinder, ResponseListener, View.OnClickListener {
    public static final int INITIAL_MODE = 0;

    /**
     * The own* views show the signed-in user's row; every rank reply first resets them to "0",
     * "#0" and "0" before reading my_user_data.
     */
    public TextView ownPlayerName, ownPoints,  ownRank, position1Text, position2Text, position3Text, player1Points, player2Points, player3Points,
            player1Name, player2Name, player3Name, prizePool, moreInfo;
    public ImageView player1Photo, player2Photo, player3Photo;
    public RecyclerView recyclerView;
    /**
     * leaderboardId is kept as text because it is only joined into request bodies and extras. It
     * is set from the first list entry and on each spinner pick, and is null until one of those
     * runs.
     */
    public String ownProfilePic, ownUserId, seriesName, leaderboardId;

    public LinearLayout headLayout, noMessageLayout, winnerLayout;
    public CircularImageView ownPhoto;
    public Spinner stateSpinner;
    public RecyclerItemAdapter adapter;
    /**
     * winnersList is handed to the adapter in onCreate, so it is changed in place and never
     * replaced. topWinners gets at most the first three entries of a rank reply and feeds the
     * podium, not the list.
     */
    public final ArrayList<LWinners> winnersList = new ArrayList<>(), topWinners = new ArrayList<>();
    /**
     * Spinner positions index straight into stateList, so its order must match what
     * StateSpinnerAdapter shows.
     */
    public final ArrayList<State> stateList = new ArrayList<>();
    public StateSpinnerAdapter stateAdapter;
    public URI shareUri;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.img_back);
        backButton.setOnClickListener(new RankingFinishListener(this));
        noMessageLayout = (LinearLayout) findViewById(R.id.no_message);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter holds winnersList itself, not a copy, and gets this activity as its
        // ItemBinder with code 0.
        adapter = new RecyclerItemAdapter(winnersList, R.layout.view_list_ranking, this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize lets the RecyclerView skip relayout of itself when rows change, which
        // holds while its size comes from the layout rather than the row count.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
        player1Photo = (ImageView) findViewById(R.id.player1);
        prizePool = (TextView) findViewById(R.id.prize_pool);
        moreInfo = (TextView) findViewById(R.id.more_info);
        prizePool.setOnClickListener(this);
        moreInfo.setOnClickListener(this);
        headLayout = (LinearLayout) findViewById(R.id.head);
        LinearLayout rankLayout = (LinearLayout) findViewById(R.id.listRanking);
        ownPlayerName = (TextView) findViewById(R.id.player_name);
        ownRank = (TextView) findViewById(R.id.rank);
        ownPoints = (TextView) findViewById(R.id.points);
        ownPhoto = (CircularImageView) findViewById(R.id.player_photo);
        rankLayout.setOnClickListener(new RankingHistoryClickListener(this));
        winnerLayout = (LinearLayout) findViewById(R.id.winner_layout);
        LinearLayout player1Layout =(LinearLayout) findViewById(R.id.ll_player1);
        LinearLayout player2Layout =(LinearLayout) findViewById(R.id.ll_player2);
        LinearLayout player3Layout =(LinearLayout) findViewById(R.id.ll_player3);
        player1Layout.setOnClickListener(this);
        player2Layout.setOnClickListener(this);
        player3Layout.setOnClickListener(this);
        noMessageLayout= (LinearLayout) findViewById(R.id.no_message);
        TextView winnerBreakupson = (TextView) findViewById(R.id.how_it_works);
        player2Photo = (ImageView) findViewById(R.id.player2);
        player3Photo = (ImageView) findViewById(R.id.player3);
        player1Name = (TextView) findViewById(R.id.player1_name);
        player2Name = (TextView) findViewById(R.id.player2_name);
        player3Name = (TextView) findViewById(R.id.player3_name);
        player1Points = (TextView) findViewById(R.id.player1_points);
        player2Points = (TextView) findViewById(R.id.player2_points);
        player3Points = (TextView) findViewById(R.id.player3_points);
        position1Text = (TextView) findViewById(R.id.tvPosition1);
        position2Text = (TextView) findViewById(R.id.tvPosition2);
        position3Text = (TextView) findViewById(R.id.tvPosition3);
        TextView windowSizeTv = (TextView) findViewById(R.id.points_tv);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        winnersList.clear();
        // Head and podium stay hidden until a rank reply with status 200 makes them visible.
        headLayout.setVisibility(View.GONE);
        winnerLayout.setVisibility(View.GONE);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Picking a series shows that leaderboard's ranks.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                State selected = stateList.get(position);
                // selected.id is an int: it is kept as text for later requests and passed as a
                // number to fetchUserLeaderboard.
                leaderboardId = "" + selected.id;
                seriesName = selected.name;
                fetchUserLeaderboard(selected.id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        {
            // Only SERIES boards are asked for, with the user id from the "user_id" preference;
            // request id 1 sends the reply to case 1 of onResponse.
            String str = "user_id=" + AppHelper.getStringPref("user_id") + "&type=SERIES";
            new ApiHelper(this, "admin_reports/get_leatherboard_list.php", 1, str, true, this).execute();
        }
    }

    /**
     * Sends its parameters in the URL query with an empty body under request id 0, so the reply
     * lands in case 0 of onResponse. page_id is fixed at 0, so this call always asks for the first
     * page.
     */
    public final void fetchUserLeaderboard(int leaderboardId) {
        String str = "user_id=" + Profile.getInstance().getUserId() + "&" + "lb_id=" + leaderboardId + "&page_id=0";
        new ApiHelper(this, "admin_reports/leaderboard_use_by_user_v4.php?" + str, 0, "", true, this).execute();
    }
    /**
     * Opens the match-wise history for one entry with its rank, name, photo, points and user id,
     * plus the current seriesName and leaderboardId; either of those two is null if no board has
     * been picked or loaded yet.
     */
    public final void openPointsHistory(LWinners duelItem) {
        Intent intent = new Intent(getApplicationContext(), MatchWisePointsHistory.class);
        intent.putExtra("rank", duelItem.rank);
        intent.putExtra("name", duelItem.name);
        intent.putExtra("photo", duelItem.photo);
        intent.putExtra("points", duelItem.points);
        intent.putExtra("user_id", duelItem.userId);
        intent.putExtra("series_name", seriesName);
        intent.putExtra("lboardId", leaderboardId);
        startActivity(intent);
        // Called right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public final void bindItem(View view, List items, int index, int code) {
        // items is the list the adapter was built with, here winnersList, so the cast holds while
        // only LWinners are added to it.
        LWinners duelItem = (LWinners) items.get(index);
        LinearLayout rankLayout = (LinearLayout) view.findViewById(R.id.listRanking);
        TextView playerName = (TextView) view.findViewById(R.id.player_name);
        StringBuilder builder = new StringBuilder();
        builder.append(duelItem.name);
        builder.append("");
        playerName.setText(builder.toString());
        TextView rank = (TextView) view.findViewById(R.id.rank);
        StringBuilder rankBuilder = new StringBuilder();
        // Rank is shown with a leading "#", so rank 4 becomes "#4".
        rankBuilder.append("#");
        rankBuilder.append(duelItem.rank);
        rankBuilder.append("");
        rank.setText(rankBuilder.toString());
        TextView points = (TextView) view.findViewById(R.id.points);
        {
            StringBuilder str = new StringBuilder();
            String str1 = duelItem.points + "";
            str.append(str1);
            str.append("");
            points.setText(str.toString());
        }
        CircularImageView playerPhoto = (CircularImageView) view.findViewById(R.id.player_photo);
        try {
            // Joining with "" turns a null photo into the text "null" rather than a null model.
            // The placeholder shows while loading and the error drawable if the load fails.
            Glide.with(this.getApplicationContext()).load("" + duelItem.photo).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(playerPhoto);


        } catch (Exception e1) {
            // Runs only if Glide throws while setting up the request; a failed image load is
            // covered by the error drawable instead.
            playerPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
        }
        // A fresh listener holding this row's item is set on every bind, so a recycled row view
        // never keeps an earlier item.
        rankLayout.setOnClickListener(new RankingWinnerClickListener(this, duelItem));
    }

    @Override
    public void onClick(View source) {
        // Both info taps send leaderboardId as it stands; before any board is loaded it is null
        // and the body reads lboard_id=null.
        if (source.getId() == R.id.prize_pool) {

            String authentication = leaderboardId;
            String str1 = "user_id=" + Profile.getInstance().getUserId() + "&lboard_id=" + authentication;
            // The reply goes to a RankingResponseCallback with mode 0 (mode 1 for more info
            // below), not to this activity's onResponse.
            new ApiHelper(this, "admin_reports/get_winner_breakup.php", 2, str1, true, new RankingResponseCallback(this, 0)).execute();
        } else if (source.getId() == R.id.more_info) {

            String str1 = "id=" + leaderboardId;
            new ApiHelper(this, "admin_reports/get_leatherboard_list_by_id.php", 2, str1, true, new RankingResponseCallback(this, 1)).execute();
        } else if (source.getId() == R.id.ll_player1 && topWinners.size() > 0) {
            // A tap does nothing unless topWinners holds this slot. It gets at most the first three
            // entries of the last successful rank response.
            LWinners player = topWinners.get(0);
            openPointsHistory(player);
        } else if (source.getId() == R.id.ll_player2 && topWinners.size() > 1) {
            LWinners player = topWinners.get(1);
            openPointsHistory(player);
        } else if (source.getId() == R.id.ll_player3 && topWinners.size() > 2) {
            LWinners player = topWinners.get(2);
            openPointsHistory(player);
        }

    }

    // Request 0 loads the ranks of one leaderboard, request 1 the list of series leaderboards.
    @Override
    public void onResponse(JSONObject response, int requestId) {
        switch (requestId) {
            case 0:
                try {
                    // Both lists are emptied and the own row reset before parsing. A non-200 or
                    // failing reply therefore leaves no entries from the previous board in them
                    // and shows "0", "#0", "0".
                    winnersList.clear();
                    topWinners.clear();
                    ownPlayerName.setText("0");
                    ownRank.setText("#0");
                    ownPoints.setText("0");
                    String status = response.getString("status");
                    if (status.equalsIgnoreCase("200")) {
                        noMessageLayout.setVisibility(View.GONE);
                        headLayout.setVisibility(View.VISIBLE);
                        winnerLayout.setVisibility(View.VISIBLE);
                        // Every key read in this loop, prize and gift included, must be present:
                        // getString throws on a missing key, and the whole reply then falls to the
                        // catch below.
                        JSONArray winnerArray = response.getJSONArray("result");
                        for (int i = 0; i < winnerArray.length(); i++) {
                            JSONObject resultsObject = winnerArray.getJSONObject(i);
                            String id = resultsObject.getString("id");
                            String points = resultsObject.getString("points");
                            String rank = resultsObject.getString("rank");
                            String prize = resultsObject.getString("prize");
                            String gift = resultsObject.getString("gift");
                            String name = resultsObject.getString("name");
                            String player_photo = resultsObject.getString("player_photo");

                            LWinners winners = new LWinners(id, points, rank, name, player_photo);
                            {
                                String str = AppHelper.getStringPref("user_id");
                                // The entry whose id matches the stored user id is also put first
                                // in winnersList, on top of its normal placement below. With five
                                // entries where index 4 is the user, indices 0 to 2 go to
                                // topWinners, index 3 gives [e3], and index 4 gives [e4, e3] and
                                // then [e4, e3, e4].
                                if (id.equalsIgnoreCase(str)) {
                                    winnersList.add(0, winners);
                                }
                            }
                            // The order of the array, not the rank values, decides the podium. The
                            // first three entries are kept out of winnersList unless one is the
                            // user's own entry.
                            if (i < 3) {
                                topWinners.add(winners);
                            } else {
                                winnersList.add(winners);
                            }
                        }
                        // Names, points and photos of all slots are reset first; then only as
                        // many podium slots as there are entries are written.
                        clearPodiumSlot(player1Name, player1Points, player1Photo);
                        clearPodiumSlot(player2Name, player2Points, player2Photo);
                        clearPodiumSlot(player3Name, player3Points, player3Photo);
                        // topWinners holds zero to three entries, so only slots up to its size are
                        // written and the rest stay as cleared above; a two-entry reply leaves
                        // slot 3 blank.
                        for (int tw = 0; tw < topWinners.size(); tw++) {
                            LWinners winners = topWinners.get(tw);
                            if (tw == 0) {
                                // The position label gets the rank exactly as sent, with no "#"
                                // added.
                                position1Text.setText(winners.rank);
                                player1Name.setText(winners.name);
                                try {
                                    Glide.with(this).load(winners.photo).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(player1Photo);
                                } catch (Exception e1) {
                                    player1Photo.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                                }
                                player1Points.setText(winners.points);
                            } else if (tw == 1) {
                                position2Text.setText(winners.rank);
                                player2Name.setText(winners.name);
                                try {
                                    Glide.with(this).load(winners.photo).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(player2Photo);
                                } catch (Exception e1) {
                                    player2Photo.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                                }
                                player2Points.setText(winners.points);
                            } else if (tw == 2) {
                                position3Text.setText(winners.rank);
                                player3Name.setText(winners.name);
                                try {
                                    Glide.with(this).load(winners.photo).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(player3Photo);
                                } catch (Exception e1) {
                                    player3Photo.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                                }
                                player3Points.setText(winners.points);
                            }
                        }
                        // Notified once both lists are final. my_user_data is read after this, so
                        // a reply without it still shows the new list, while the catch hides the
                        // head and podium.
                        adapter.notifyDataSetChanged();
                        JSONObject dataObject = response.getJSONObject("my_user_data");
                        ownUserId = dataObject.getString("user_id");
                        String my_points = dataObject.getString("my_points");
                        String my_rank = dataObject.getString("my_rank");
                        String userName = dataObject.getString("user_name");
                        ownProfilePic = dataObject.getString("profic_pic");
                        ownPlayerName.setText(userName);
                        ownRank.setText("#" + my_rank);
                        ownPoints.setText(my_points);
                        try {
                            Glide.with(this).load("" + ownProfilePic).error(R.drawable.default_user).placeholder(R.drawable.default_user).into(ownPhoto);
                        } catch (Exception e1) {
                            ownPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                        }
                    } else {
                        // A status other than "200" (compared ignoring case) and any thrown
                        // exception end in the same state: head and podium hidden, empty message
                        // shown.
                        winnerLayout.setVisibility(View.GONE);
                        headLayout.setVisibility(View.GONE);
                        noMessageLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    winnerLayout.setVisibility(View.GONE);
                    headLayout.setVisibility(View.GONE);
                    noMessageLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                try {
                    String status = response.getString("status");
                    // winnersList is emptied here, and on status 200 the adapter is notified
                    // below, so the rank list is blank until the first board's ranks arrive.
                    winnersList.clear();
                    if (status.equalsIgnoreCase("200")) {
                        noMessageLayout.setVisibility(View.GONE);
                        JSONArray resultArray = response.getJSONArray("result");
                        // The empty message ends up visible only when the result array has no
                        // entries.
                        if(resultArray.length()>0){
                            noMessageLayout.setVisibility(View.GONE);
                        }else {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < resultArray.length(); i++) {
                            JSONObject resultsObject = resultArray.getJSONObject(i);
                            String lb_id = resultsObject.getString("lbId");
                            String type = resultsObject.getString("type");
                            String series_id = resultsObject.getString("seriesId");
                            String win_count = resultsObject.getString("win_count");
                            String start_date = resultsObject.getString("start_dt");
                            String end_date = resultsObject.getString("end_dt");

                            String description = resultsObject.getString("description");
                            String minimum_amount = resultsObject.getString("min_amount");
                            String series_name = resultsObject.getString("seriesName");

                            // Only the first board is loaded and stored in leaderboardId, so the
                            // info taps have a board even before any spinner pick.
                            if (i == 0) {
                                leaderboardId = lb_id;
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // lbId, and the catch below then shows the empty message.
                                fetchUserLeaderboard(Integer.parseInt(lb_id));
                            }

                            adapter.notifyDataSetChanged();
                            // Each board becomes a State of its numeric id and series name, the
                            // two values the spinner handler reads back.
                            State states = new State(Integer.valueOf(lb_id), series_name);
                            stateList.add(states);
                        }
                        // The spinner adapter is built over stateList only after the loop, so the
                        // spinner gets boards only once every entry has parsed.
                        stateAdapter = new StateSpinnerAdapter(this, stateList, 0);
                        stateSpinner.setPrompt("Select Series");
                        stateSpinner.setAdapter(stateAdapter);
                        stateAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    } else {
                        noMessageLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e1) {
                    noMessageLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets one podium slot. Glide.clear cancels any load still pending for the view so it cannot
     * land later, which is why it comes before setImageResource.
     */
    private void clearPodiumSlot(TextView name, TextView points, ImageView photo) {
        name.setText("");
        points.setText("");
        Glide.with(this).clear(photo);
        photo.setImageResource(R.drawable.default_user);
    }

    /**
     * Shows value as plain text in a dialog with no title; its dismiss view gets a
     * DialogDismissListener for this dialog, and the activity serves only as the dialog's context.
     */
    public static void showInfoDialog(RankingActivity activity, String value) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_leaderboard_info);
        (dialog.findViewById(R.id.dismiss)).setOnClickListener(new DialogDismissListener(dialog));
        TextView info = dialog.findViewById(R.id.more_Info_tv);
        info.setText(value);
        dialog.show();
    }

      /**
       * Lists the given breakup items in a dialog. The same list backs the adapter and the
       * AppActionHandler that binds its rows, which is built with code 26.
       */
      public static void showWinnerBreakupDialog(RankingActivity activity,
                                               ArrayList itemWinnerBreakUps) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_leaderboard_winnerbreakup2);
        (dialog.findViewById(R.id.dismiss)).setOnClickListener(new DialogCloseClickListener(dialog));
        TextView title= dialog.findViewById(com.appsflyer.R.id.title);

        RecyclerView recyclerView = dialog.findViewById(R.id.rank_calculation_list);
        RecyclerItemAdapter adapter = new RecyclerItemAdapter(itemWinnerBreakUps, R.layout.view_list_leaderboard_rank_calculation2, new AppActionHandler(activity, itemWinnerBreakUps, 26), 0);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
    }
}
