/*
 * Shows the contests a user won as a horizontal strip of amounts, and the winners of the selected
 * contest as a vertical list. onCreate sets up the strip adapter over contestList and requests
 * admin_reports/get_asli_vijeta_users.php with type ON_CONTEST_LAYOUT. onResponse turns each
 * contest in "result" into an AsliVijaytaDetailModel holding its WinnerModel list, marks only the
 * first as active and shows its winners through showWinnerList. bindItem serves both adapters,
 * picking the row layout by view type, and each contest row gets a LeaderBoardSelectListener with
 * its position.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.vijayibhawa.models.AsliVijayatResultMode;
import com.pelrorex.vijayibhawa.models.AsliVijaytaDetailModel;
import com.pelrorex.vijayibhawa.models.WinnerModel;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.LeaderBoardSelectListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

/**
 * Both RecyclerItemAdapters call back into bindItem here, and the view type passed to each adapter
 * decides which branch runs.
 */
public class AsliVijetaLeaderBoard extends BaseActivity implements ResponseListener, ItemBinder {
    /**
     * View type and request type of the contest list.
     */
    private static final int ON_CONTEST_LAYOUT = 1;
    /**
     * View type of the winner list.
     */
    private static final int ON_DETAIL_LAYOUT = 2;
    /**
     * The Series name text.
     */
    public TextView seriesNameText;
    /**
     * The Team 1 name text.
     */
    public TextView team1NameText;
    /**
     * The Team 2 name text.
     */
    public TextView team2NameText;
    /**
     * The Team 1 image.
     */
    public CircleImageView team1Image;
    /**
     * The Recycler view.
     */
    public RecyclerView contestRecycler, detailRecycler;
    /**
     * The Team 2 image.
     */
    public CircleImageView team2Image;
    /**
     * The Toolbar title.
     */
    public TextView toolbarTitle;
    public LinearLayout noMatchLayout;
    public RecyclerItemAdapter contestAdapter, detailAdapter;
    public ArrayList unusedList = new ArrayList<AsliVijayatResultMode>();
    public AsliVijayatResultMode leaderBoardResult;
    /**
     * Shared by the contest adapter and bindItem; it is cleared and refilled on each contest
     * response, so the adapter must be notified afterwards.
     */
    public final ArrayList contestList = new ArrayList<AsliVijaytaDetailModel>();
    /**
     * Only true for the contest at index 0 while the response loop runs; it sets that contest's
     * active flag.
     */
    public boolean isFirstContest = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_asli_vijeta_leader_board;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asli_vijeta_leader_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);

        noMatchLayout = findViewById(R.id.upcoming_no_match);
        seriesNameText = findViewById(R.id.view_list_tv_series_name);
        toolbarTitle = findViewById(R.id.toolbarTitleTv);
        contestRecycler = findViewById(R.id.contestRecycler);
        detailRecycler = findViewById(R.id.detailRecycler);
        team1Image = findViewById(R.id.view_list_img_team1);
        team2Image = findViewById(R.id.view_list_img_team2);
        team1NameText = findViewById(R.id.view_list_tv_team1name);
        team2NameText = findViewById(R.id.view_list_tv_team2name);
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        leaderBoardResult = (AsliVijayatResultMode) extras.getSerializable("value");
        String userID = extras.getString("userID");


        // The header team names and images are blanked; loading a null URL makes Glide show the
        // placeholder icon, and if Glide throws, the catch sets the same icon as a background.
        seriesNameText.setText(null);
        try {
            com.bumptech.glide.Glide.with(getApplicationContext()).load((String) null).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(team1Image);
        } catch (Exception e) {
            team1Image.setBackgroundResource(R.drawable.place_holder_icon);
        }
        try {
            com.bumptech.glide.Glide.with(getApplicationContext()).load((String) null).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(team2Image);
        } catch (Exception e) {
            team2Image.setBackgroundResource(R.drawable.place_holder_icon);
        }
        team1NameText.setText(null);
        team2NameText.setText(null);
        toolbarTitle.setText("Asli Vijayta Detail");
        {
            // contestList starts empty here and is filled by onResponse, which then notifies this
            // adapter.
            contestAdapter = new RecyclerItemAdapter(contestList, R.layout.parent_text_row, AsliVijetaLeaderBoard.this, ON_CONTEST_LAYOUT);
            contestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            contestRecycler.setHasFixedSize(true);
            contestRecycler.setAdapter(contestAdapter);
        }
        // Get the details of the vijeta for the user id
        String param = "match_id=null" +
                "&user_id=" + userID;
        ApiHelper helper = new ApiHelper(this, "admin_reports/get_asli_vijeta_users.php", ON_CONTEST_LAYOUT, param, true, this);
        helper.execute();

    }

    /**
     * Builds a new adapter on every call; an empty list shows the no-match layout and hides the
     * winner list instead.
     */
    public final void showWinnerList(ArrayList asli_vijaytaDetailModel) {
        if (asli_vijaytaDetailModel.size() > 0) {
            noMatchLayout.setVisibility(View.GONE);
            detailRecycler.setVisibility(View.VISIBLE);
            detailAdapter = new RecyclerItemAdapter(asli_vijaytaDetailModel, R.layout.child_row_data, AsliVijetaLeaderBoard.this, ON_DETAIL_LAYOUT);
            detailRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            detailRecycler.setHasFixedSize(true);
            detailRecycler.setAdapter(detailAdapter);
            detailAdapter.setItems(asli_vijaytaDetailModel);
            detailAdapter.notifyDataSetChanged();
            // Redraws the contest strip as well so active backgrounds match the list being shown.
            contestAdapter.notifyDataSetChanged();

        } else {
            noMatchLayout.setVisibility(View.VISIBLE);
            detailRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public final void bindItem(View itemView, List mData, int position, int viewType) {
        View childView;
        TextView child;
        if (viewType == ON_CONTEST_LAYOUT) {
            // Contest rows read contestList directly rather than mData; both are the same list
            // given to the contest adapter.
            AsliVijaytaDetailModel detail = (AsliVijaytaDetailModel) contestList.get(position);
            child = itemView.findViewById(R.id.contest);
            childView = itemView.findViewById(R.id.main_content);
            // Amounts are shown as sent, e.g. "500" is shown as "₹500".
            child.setText("₹" + detail.winning_amount);
            // The active contest gets the selected background; after a response that is only index
            // 0.
            childView.setBackgroundResource((detail.active) ? R.drawable.selected_layout : R.drawable.unseleted);
            childView.setOnClickListener(new LeaderBoardSelectListener(AsliVijetaLeaderBoard.this, position));
        } else {
            WinnerModel wmodel = (WinnerModel) mData.get(position);

            TextView won_with = itemView.findViewById(R.id.won_with);

            TextView team_name = itemView.findViewById(R.id.teamName);
            TextView rank = itemView.findViewById(R.id.rank);
            TextView winning_amount = itemView.findViewById(R.id.winning_amount);

            team_name.setText(wmodel.teamName);
            // Rank "3" is shown as "#3".
            rank.setText("#" + wmodel.rank);
            winning_amount.setText("₹" + wmodel.winningamount);
        }


    }

    @Override
    public final void onResponse(JSONObject response, int type) {
        // Only the contest request is handled; responses of any other type are ignored.
        switch (type) {
            case ON_CONTEST_LAYOUT: {
                contestList.clear();
                noMatchLayout.setVisibility(View.GONE);
                try {
                    JSONArray contests = response.getJSONArray("result");
                    // An empty result shows the no-match layout and leaves contestList empty.
                    if (contests.length() < 1) {
                        noMatchLayout.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < contests.length(); i++) {
                        JSONObject detail = contests.getJSONObject(i);
                        AsliVijaytaDetailModel asli_vijaytaDetailModel = new AsliVijaytaDetailModel();
                        String winning_amount = detail.getString("winning_amount");
                        String contest_id = detail.getString("league_id");
                        if (i == 0) {
                            isFirstContest = true;
                        } else {
                            isFirstContest = false;
                        }
                        JSONArray team_arr = detail.getJSONArray("winner");

                        ArrayList<WinnerModel> winnerList = new ArrayList<>();
                        for (int j = 0; j < team_arr.length(); j++) {

                            JSONObject jwinnercontest = team_arr.getJSONObject(j);
                            WinnerModel winnerModel = new WinnerModel();
                            // These keys are read but not stored; getString still throws if any is
                            // missing, which ends the loop in the catch with contests parsed so
                            // far kept but the adapter not notified.
                            String userid= jwinnercontest.getString("user_id");
                            String photo = jwinnercontest.getString("photo");
                            String team_name = jwinnercontest.getString("user_team_name");
                            String points = jwinnercontest.getString("user_points");
                            String user_winning_amount = jwinnercontest.getString("user_winning_amount");
                            String rank = jwinnercontest.getString("user_rank");
                            String won_with= jwinnercontest.getString("won_with");
                            winnerModel.teamName = team_name;
                            winnerModel.winningamount = user_winning_amount;
                            winnerModel.rank = rank;


                            winnerList.add(winnerModel);
                        }


                        asli_vijaytaDetailModel.active = isFirstContest;
                        asli_vijaytaDetailModel.winning_amount = winning_amount;
                        asli_vijaytaDetailModel.winnerModel = winnerList;
                        // Winners are shown only for the first contest, e.g. with three contests
                        // the list shows index 0's winners and the strip shows three amounts with
                        // the first highlighted.
                        if (i == 0) {
                            isFirstContest = true;
                            showWinnerList(winnerList);
                        } else {
                            isFirstContest = false;
                        }
                        contestList.add(asli_vijaytaDetailModel);

                    }
                    // Needed because showWinnerList ran before later contests were added to
                    // contestList.
                    contestAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
