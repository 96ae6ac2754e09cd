/*
 * Shows a series leaderboard. When the view is created it requests the list of series, fills a
 * spinner from the reply and loads the first series' leaderboard, and picking another spinner item
 * loads that one instead. Both replies arrive in onResponse, which tells them apart by call id: 1
 * for the series list and 0 for a leaderboard. Prize-pool and more-info requests use call id 2 and
 * hand their replies to separate WinnersResponseHandler objects. A leaderboard reply puts its
 * first three rows on a podium held in topWinners and the rest in rankingWinners, which bindItem
 * draws into the RecyclerView. Tapping a filled podium slot opens MatchWisePointsHistory with the
 * current leaderboardId and seriesName.
 */
package app.league;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.MatchWisePointsHistory;
import com.pelrorex.vijayibhawa.models.LWinners;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.models.State;
import app.util.ReleaseCallback;
import com.vijayibhawa.R;
import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.adapters.StateSpinnerAdapter;
import app.common.AppHelper;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class is at once the click listener, the row binder for rankingAdapter and the network
 * response listener, so the view, binding and reply paths all read and write the same fields
 * below.
 */
public class PointsFragment extends Fragment implements View.OnClickListener, ItemBinder, ResponseListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Holds at most the first three LWinners of the latest leaderboard reply, in reply order.
     * Podium clicks index into it by slot, so a slot with no entry does nothing.
     */
    public final ArrayList topWinners = new ArrayList();
    /**
     * Backs rankingAdapter directly. It is filled from the fourth reply row onward, plus the
     * current user's row inserted at index 0.
     */
    public final ArrayList rankingWinners = new ArrayList();
    /**
     * Holds State entries of leaderboard id and series name that back the spinner. The spinner
     * position indexes this list directly, so it must keep the order handed to seriesAdapter.
     */
    public final ArrayList seriesList = new ArrayList();
    public LinearLayout headLayout, winnerLayout, noMessageLayout;
    public TextView rankText, pointsText, playerNameText, firstPlayerName, secondPlayerName, thirdPlayerName;
    public TextView firstPlayerPoints, secondPlayerPoints, thirdPlayerPoints, prizePoolText, moreInfoText;
    public TextView firstPosition, secondPosition, thirdPosition;
    public ImageView firstPlayerPhoto, secondPlayerPhoto, thirdPlayerPhoto;
    public RecyclerView rankingList;
    public CircularImageView playerPhoto;
    public StateSpinnerAdapter seriesAdapter;
    public RecyclerItemAdapter rankingAdapter;
    /**
     * leaderboardId is the selected leaderboard id as text, sent with prize-pool, info and history
     * requests. It stays null until the series reply or a spinner pick sets it. seriesName is
     * written only by the spinner listener.
     */
    public String userId, profilePic, leaderboardId, seriesName;
    public Spinner seriesSpinner;
    public URI photoUri;

    public PointsFragment() { }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_aslivijata, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        noMessageLayout = view.findViewById(R.id.no_message);
        rankingList = view.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankingList.setLayoutManager(layoutManager);
        // The adapter wraps the rankingWinners list object itself, so later changes to that list
        // need only notifyDataSetChanged and never a new adapter.
        rankingAdapter = new RecyclerItemAdapter(rankingWinners, R.layout.view_list_ranking, this, PointsFragment.DEFAULT_POSITION);
        RecyclerView recyclerView = rankingList;
        // This second LinearLayoutManager replaces the one set just above. Both lay rows out
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rankingList.setHasFixedSize(true);
        rankingList.setAdapter(rankingAdapter);
        seriesSpinner = view.findViewById(R.id.stateSpinner);
        firstPlayerPhoto = view.findViewById(R.id.player1);
        prizePoolText = view.findViewById(R.id.prize_pool);
        moreInfoText = view.findViewById(R.id.more_info);
        prizePoolText.setOnClickListener(this);
        moreInfoText.setOnClickListener(this);
        headLayout = view.findViewById(R.id.head);
        winnerLayout = view.findViewById(R.id.winner_layout);
        view.findViewById(R.id.ll_player1).setOnClickListener(this);
        view.findViewById(R.id.ll_player2).setOnClickListener(this);
        view.findViewById(R.id.ll_player3).setOnClickListener(this);
        noMessageLayout = view.findViewById(R.id.no_message);
        TextView howItWorksText = view.findViewById(R.id.how_it_works);
        View listRankingLayout = view.findViewById(R.id.listRanking);
        playerNameText = view.findViewById(R.id.player_name);
        rankText = view.findViewById(R.id.rank);
        pointsText = view.findViewById(R.id.points);
        playerPhoto = view.findViewById(R.id.player_photo);
        secondPlayerPhoto = view.findViewById(R.id.player2);
        thirdPlayerPhoto = view.findViewById(R.id.player3);
        firstPlayerName = view.findViewById(R.id.player1_name);
        secondPlayerName = view.findViewById(R.id.player2_name);
        thirdPlayerName = view.findViewById(R.id.player3_name);
        firstPlayerPoints = view.findViewById(R.id.player1_points);
        secondPlayerPoints = view.findViewById(R.id.player2_points);
        thirdPlayerPoints = view.findViewById(R.id.player3_points);
        firstPosition = view.findViewById(R.id.tvPosition1);
        secondPosition = view.findViewById(R.id.tvPosition2);
        thirdPosition = view.findViewById(R.id.tvPosition3);
        rankingList = view.findViewById(R.id.list);
        // The fields outlive the view, so the list is cleared here to keep a recreated view from
        // showing rows left over from an earlier reply.
        rankingWinners.clear();
        // The podium and the user header stay hidden until a leaderboard reply with status 200
        // makes them visible.
        headLayout.setVisibility(View.GONE);
        winnerLayout.setVisibility(View.GONE);
        listRankingLayout.setOnClickListener(new OpenPointsHistoryClickListener(this));
        // The listener reads seriesList at the selected position, so seriesList must match the
        // adapter the spinner currently holds.
        seriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                // The chosen series becomes the current one and its leaderboard is loaded.
                State series = (State) seriesList.get(position);
                // The id is stored as text for the request parameters, while loadLeaderboard takes
                // the int.
                leaderboardId = "" + series.id;
                seriesName = series.name;
                loadLeaderboard(series.id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Profile profile = Profile.getInstance();
        profile.getClass();
        // Builds the series-list request from the stored user_id preference, with SERIES as the
        // type.
        String params = "user_id=" + AppHelper.getStringPref("user_id")
                + "&type="
                + "SERIES";
        String URL = "admin_reports/get_leatherboard_list.php";
        // The reply comes back to this fragment's onResponse with call id 1, which selects the
        // series branch.
        ApiHelper apiHelper = new ApiHelper(requireActivity(), URL, 1, params, true, this);
        apiHelper.execute();
    }

    @Override
    public final void bindItem(View itemView, List items, int position, int viewType) {
        // items is the list held by the adapter, so each entry here comes from rankingWinners.
        LWinners rank = (LWinners) items.get(position);
        View listRankingLayout = itemView.findViewById(R.id.listRanking);
        TextView player_name = itemView.findViewById(R.id.player_name);
        TextView rank_tv = itemView.findViewById(R.id.rank);
        TextView points = itemView.findViewById(R.id.points);
        CircularImageView player_photo = itemView.findViewById(R.id.player_photo);
        // Concatenating with an empty string renders a null name or points value as the text null.
        player_name.setText(rank.name + "");
        rank_tv.setText("#" + rank.rank);
        points.setText(rank.points + "");

        // If building the Glide request throws, the catch sets the default photo directly instead.
        try {
            String photo = rank.photo;
            Glide
                    .with(requireActivity())
                    .load("" + photo)
                    .error(R.drawable.default_user)
                    .placeholder(R.drawable.default_user)
                    .into(player_photo);
        } catch (Exception ignore) {
            player_photo.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
        }

        // Each bind creates a fresh listener holding this row's entry, so a recycled row never
        // keeps the entry it showed before.
        listRankingLayout.setOnClickListener(new WinnersClickListener(this, rank));
    }

    @Override
    public void onClick(View view) {
        // Each podium slot checks the size of topWinners first. Example: after a reply with two
        // rows, tapping ll_player3 finds size 2, which is not above 2, and returns without opening
        // anything.
        switch (view.getId()) {
            case R.id.ll_player1: {
                if (topWinners.size() > 0) {
                    Object player = topWinners.get(0);
                    openMatchHistory((LWinners) player);
                }
                return;
            }
            case R.id.ll_player2: {
                if (topWinners.size() > 1) {
                    Object player = topWinners.get(1);
                    openMatchHistory((LWinners) player);
                }
                return;
            }
            case R.id.ll_player3: {
                if (topWinners.size() > 2) {
                    Object player = topWinners.get(2);
                    openMatchHistory((LWinners) player);
                }
                return;
            }
            // Prize pool and more info both use call id 2, but their replies go to separate
            // WinnersResponseHandler objects, told apart by the second argument, 0 or 1, rather
            // than to this fragment's onResponse.
            case R.id.prize_pool: {
                String params = "user_id=" + Profile.getInstance().getUserId()
                        + "&"
                        + "lboard_id"
                        + "="
                        + leaderboardId;
                String easyJoinUrl = "admin_reports/get_winner_breakup.php";
                int callId = 2;
                ApiHelper apiHelper = new ApiHelper(requireActivity(), easyJoinUrl, callId, params, true, new WinnersResponseHandler(this, 0));
                apiHelper.execute();
                return;
            }
            case R.id.more_info: {
                String params = "id=" + leaderboardId;
                String easyJoinUrl = "admin_reports/get_leatherboard_list_by_id.php";
                int callId = 2;
                ApiHelper apiHelper = new ApiHelper(requireActivity(), easyJoinUrl, callId, params, true, new WinnersResponseHandler(this, 1));
                apiHelper.execute();
            }
        }
    }

    /**
     * Requests page 0 of one leaderboard by appending the query to the URL and passing an empty
     * parameter string, with call id 0 so that onResponse takes the leaderboard branch. The
     * parameter hides the leaderboardId field, and this method never updates that field, so
     * callers set it themselves.
     */
    public final void loadLeaderboard(int leaderboardId) {

        Profile profile = Profile.getInstance();
        String params = "user_id=" + profile.getUserId() + "&"
                + "lb_id" + "=" + leaderboardId + "&"
                + "page_id" + "=" + "0";
        String easyJoinUrl = "admin_reports/leaderboard_use_by_user_v4.php?";
        ApiHelper apiHelper = new ApiHelper(requireActivity(), easyJoinUrl + params, 0, "", true, this);
        apiHelper.execute();
    }

    @Override
    public final void onResponse(JSONObject jObj, int callId) {
        switch (callId) {
            case 0:
                try {
                    // The lists and header text are reset before the status is checked, so a reply
                    // that is not status 200 or that fails leaves both lists empty and the header
                    // at zero.
                    rankingWinners.clear();
                    topWinners.clear();
                    playerNameText.setText("0");
                    rankText.setText("#0");
                    pointsText.setText("0");
                    // getString throws JSONException on any missing key, whether at the top level,
                    // in a result row or in my_user_data. That sends the whole reply to the catch
                    // below, which hides the podium and shows the no-message layout.
                    String status = jObj.getString("status");
                    if (status.equalsIgnoreCase("200")) {

                        noMessageLayout.setVisibility(View.GONE);
                        headLayout.setVisibility(View.VISIBLE);
                        winnerLayout.setVisibility(View.VISIBLE);
                        JSONArray array = jObj.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String id = object.getString("id");
                            String points = object.getString("points");
                            String rank = object.getString("rank");
                            String prize = object.getString("prize");
                            String gift = object.getString("gift");
                            String name = object.getString("name");
                            String playerPhoto = object.getString("player_photo");
                            LWinners w = new LWinners(id, points, rank, name, playerPhoto);

                            Profile profile = Profile.getInstance();
                            profile.getClass();
                            // The current user is also pinned to the top of the ranking list
                            if (id.equalsIgnoreCase(AppHelper.getStringPref("user_id"))) {
                                rankingWinners.add(0, w);
                            }
                            // Rows 0 to 2 go to the podium and later rows to the list. Example:
                            // with five rows where row 4 is the current user, topWinners becomes
                            // [r0, r1, r2] and rankingWinners becomes [r4, r3, r4]. If the user is
                            // row 1 instead, rankingWinners becomes [r1, r3, r4] while r1 also
                            // stays on the podium.
                            if (i < 3) {
                                topWinners.add(w);
                            } else {
                                rankingWinners.add(w);
                            }
                        }
                        // Fills all three slots. A slot without a winner is shown blank with the
                        // default photo.
                        for (int i = 0; i < 3; i++) {
                            Object player = i < topWinners.size() ? topWinners.get(i) : new LWinners("", "", "", "", (String) null);
                            LWinners w = (LWinners) player;
                            if (i == 0) {
                                firstPosition.setText(w.rank);
                                firstPlayerName.setText(w.name);
                                try {
                                    String photo = w.photo;
                                    Glide
                                            .with(requireActivity())
                                            .load(photo)
                                            .error(R.drawable.default_user)
                                            .placeholder(R.drawable.default_user)
                                            .into(firstPlayerPhoto);
                                } catch (Exception ignore) {
                                    firstPlayerPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                                }
                                firstPlayerPoints.setText(w.points);
                            } else if (i == 1) {
                                secondPosition.setText(w.rank);
                                secondPlayerName.setText(w.name);
                                try {
                                    String photo = w.photo;
                                    Glide
                                            .with(requireActivity())
                                            .load(photo)
                                            .error(R.drawable.default_user)
                                            .placeholder(R.drawable.default_user)
                                            .into(secondPlayerPhoto);
                                } catch (Exception ignore) {
                                    secondPlayerPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                                }
                                secondPlayerPoints.setText(w.points);
                            } else if (i == 2) {
                                thirdPosition.setText(w.rank);
                                thirdPlayerName.setText(w.name);
                                try {
                                    String photo = w.photo;
                                    Glide
                                            .with(requireActivity())
                                            .load(photo)
                                            .error(R.drawable.default_user)
                                            .placeholder(R.drawable.default_user)
                                            .into(thirdPlayerPhoto);
                                } catch (Exception ignore) {
                                    thirdPlayerPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                                }
                                thirdPlayerPoints.setText(w.points);
                            }
                        }
                        // Notified once after the loop so the list redraws from the rebuilt
                        // rankingWinners.
                        rankingAdapter.notifyDataSetChanged();
                        // The header shows the current user's own name, rank, points and photo
                        // from my_user_data, whether or not the user appears in result.
                        JSONObject userData = jObj.getJSONObject("my_user_data");
                        userId = userData.getString("user_id");
                        String myPoints = userData.getString("my_points");
                        String myRank = userData.getString("my_rank");
                        String userName = userData.getString("user_name");
                        profilePic = userData.getString("profic_pic");
                        playerNameText.setText(userName);
                        rankText.setText("#" + myRank);
                        pointsText.setText(myPoints);
                        try {
                            String photo = profilePic;
                            Glide
                                    .with(requireActivity())
                                    .load("" + photo)
                                    .error(R.drawable.default_user)
                                    .placeholder(R.drawable.default_user)
                                    .into(playerPhoto);
                        } catch (Exception ignore) {
                            playerPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
                        }
                    } else {
                        // A status other than 200 hides the podium and header and shows the
                        // no-message layout.
                        winnerLayout.setVisibility(View.GONE);
                        headLayout.setVisibility(View.GONE);
                        noMessageLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignore) {
                    winnerLayout.setVisibility(View.GONE);
                    headLayout.setVisibility(View.GONE);
                    noMessageLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Series reply: rebuilds seriesList and the spinner adapter from result, and starts
            // loading the leaderboard of the first series.
            case 1:
                try {
                    String status = jObj.getString("status");
                    rankingWinners.clear();
                    seriesList.clear();
                    if (status.equalsIgnoreCase("200")) {
                        noMessageLayout.setVisibility(View.GONE);
                        JSONArray array = jObj.getJSONArray("result");
                        // An empty result array shows the no-message layout but still installs an
                        // empty spinner adapter below.
                        if (array.length() > 0) {
                            noMessageLayout.setVisibility(View.GONE);
                        } else {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            String lbId = object.getString("lbId");
                            String type = object.getString("type");
                            String seriesId = object.getString("seriesId");
                            String winCount = object.getString("win_count");
                            String startDt = object.getString("start_dt");
                            String endDt = object.getString("end_dt");
                            String description = object.getString("description");
                            String minAmount = object.getString("min_amount");
                            // This local seriesName hides the field, so the field stays unset
                            // until the spinner reports a selection.
                            String seriesName = object.getString("seriesName");

                            // The first series is loaded right away
                            if (i == 0) {
                                // Only the first row triggers a load. A lbId that is not numeric
                                // throws NumberFormatException here, which the catch below handles
                                // by showing the no-message layout.
                                leaderboardId = lbId;
                                loadLeaderboard(Integer.parseInt(leaderboardId));
                            }
                            rankingAdapter.notifyDataSetChanged();

                            // Integer.valueOf also requires every row's lbId to be numeric, not
                            // only the first one's.
                            seriesList.add(new State(Integer.valueOf(lbId).intValue(), seriesName));

                        }
                        // Each series reply creates a new adapter over the same seriesList object.
                        seriesAdapter = new StateSpinnerAdapter(requireContext(), seriesList, 0);
                        seriesSpinner.setPrompt("Select Series");
                        seriesSpinner.setAdapter(seriesAdapter);
                        seriesAdapter.notifyDataSetChanged();
                        rankingAdapter.notifyDataSetChanged();
                    } else {
                        noMessageLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignore) {
                    noMessageLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The extras carry the entry's own fields plus the fragment's current seriesName and
     * leaderboardId, so those two reflect the latest spinner pick or series reply, not the entry.
     */
    public final void openMatchHistory(LWinners rank) {

        Intent intent = new Intent(requireActivity(), MatchWisePointsHistory.class);
        intent.putExtra("rank", rank.rank);
        intent.putExtra("name", rank.name);
        intent.putExtra("photo", rank.photo);
        intent.putExtra("points", rank.points);
        intent.putExtra("user_id", rank.userId);
        intent.putExtra("series_name", seriesName);
        intent.putExtra("lboardId", leaderboardId);
        startActivity(intent);
        // Must come right after startActivity so that the slide animation applies to that
        // transition.
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * This static helper takes the fragment as an argument. requestWindowFeature has to run before
     * setContentView, because Android rejects window features once content has been added.
     */
    public static void showInfoDialog(PointsFragment fragment, String info) {

        final Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_leaderboard_info);
        ImageView dismiss = dialog.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new DismissDialogListener(dialog));
        TextView infoText = dialog.findViewById(R.id.more_Info_tv);
        infoText.setText(info);
        dialog.show();
    }

    /**
     * Shows the winner breakup in a dialog with no title. Its rows are bound by a ReleaseCallback
     * built over the same winners list that the adapter holds.
     */
    public static void showWinnerBreakupDialog(PointsFragment fragment, ArrayList winners) {

        FragmentActivity q = fragment.requireActivity();
        final Dialog dialog = new Dialog(q);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_leaderboard_winnerbreakup2);
        ImageView dismiss = dialog.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new DismissDialogListener(dialog));
        TextView prizeBreakup = dialog.findViewById(R.id.title);
        RecyclerView breakupList = dialog.findViewById(R.id.rank_calculation_list);
        RecyclerView.Adapter adapter = new RecyclerItemAdapter(winners, R.layout.view_list_leaderboard_rank_calculation2, new ReleaseCallback(fragment,winners,29), PointsFragment.DEFAULT_POSITION);
        breakupList.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
        breakupList.setHasFixedSize(true);
        breakupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
    }
}
