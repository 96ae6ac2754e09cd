/*
 * Shows one player's per-event fantasy points for a match. onCreate reads the player name,
 * selection percentage, ids and image URL from optional intent extras, loads the image with Glide,
 * binds a divided vertical list to pointsArrayList, and posts match, user, player and sport index
 * to get_player_fantasy_points.php as request type 1. onResponse writes the total and refills the
 * list, and bindItem draws each row from it.
 */
package com.pelrorex.vijayibhawa.activity;

import app.common.AppHelper;
import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.PlayerHistoryPoints;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;


public class PlayerHistory extends BaseActivity implements ItemBinder,
        ResponseListener {

    public TextView selected_by;
    public RecyclerView recyclerView;
    public RecyclerItemAdapter mAdapter;
    public TextView points;
    /**
     * Each stays "" when its extra is absent, and that empty value is what the request and Glide
     * then receive.
     */
    public String player_id = "", match_id = "",img="";
    public final ArrayList<PlayerHistoryPoints> pointsArrayList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player_history;
    }

    @Override
    public final void bindItem(View view, List listSource, int position, int type) {
        // The model fields are reused: onResponse puts the event key in playerName, the actual
        // points in matchName and the fantasy points in points, so the event, actual and points
        // views show those values.
        PlayerHistoryPoints dataObject = (PlayerHistoryPoints) listSource.get(position);
        TextView event = view.findViewById(R.id.event);
        TextView actual = view.findViewById(R.id.actual);
        TextView point = view.findViewById(R.id.points);
        event.setText(dataObject.playerName);
        actual.setText(dataObject.matchName);
        point.setText(dataObject.points);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No setContentView is called here; the views below are looked up right after
        // super.onCreate, so the layout from getLayoutId must already be in place by then.
        super.onCreate(savedInstanceState);

        ImageView icon_img = findViewById(R.id.img);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        ImageView top_players = findViewById(R.id.top_players);
        selected_by = findViewById(R.id.selected_by);
        points = findViewById(R.id.points);
        TextView credits = findViewById(R.id.credits);

        TextView player_name = findViewById(R.id.player_name);
        recyclerView = findViewById(R.id.recycler_view);

        if (getIntent().hasExtra("player_name")) {
            player_name.setText(getIntent().getStringExtra("player_name"));
        }
        if (getIntent().hasExtra("selected_by")) {
            // The extra is shown with a percent sign, e.g. "42.5" becomes "42.5%".
            selected_by.setText(getIntent().getStringExtra("selected_by") + "%");
        }
        if (getIntent().hasExtra("player_id")) {
            player_id = getIntent().getStringExtra("player_id");
        }
        if (getIntent().hasExtra("match_id")) {
            match_id = getIntent().getStringExtra("match_id");
        }
        if (getIntent().hasExtra("img")) {
            img = getIntent().getStringExtra("img");
        }
        Glide.with(this)
                .load(img)
                .error(R.drawable.default_user).placeholder(R.drawable.default_user).into(icon_img);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager1.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter holds pointsArrayList itself, so onResponse refills that same list in place
        // and only notifies.
        mAdapter = new RecyclerItemAdapter(pointsArrayList,R.layout.list_dialog_player_info, this, 1);

        recyclerView.setAdapter(mAdapter);
        Profile.getInstance();
        // The user id comes from saved preferences and the sport index is looked up for "Cricket";
        // values are joined as a form string.
        String params  =  "match_id=" + match_id +
                "&user_id=" + AppHelper.getStringPref("user_id") +
                "&player_id=" + player_id +
                "&sports_type=" + ApiConfig.getStateIndex("Cricket");

        new ApiHelper(PlayerHistory.this, "get_player_fantasy_points.php", 1,
                params, true, this).execute();

    }

    @Override
    public final void onResponse(JSONObject jsonObject, int requestType) {
        try {
            // Clearing first makes each response replace earlier rows instead of appending to
            // them.
            pointsArrayList.clear();
            if (requestType == 1) {
                String total = jsonObject.getString("total_points");
                points.setText(total);
                JSONArray mArray = jsonObject.getJSONArray("player_points");
                for (int i = 0; i < mArray.length(); i++) {
                    JSONObject jsonObject1 = mArray.getJSONObject(i);
                    // Each entry's "key", "fantasy_points" and "actual_points" become one row,
                    // e.g. a key with 4 actual and 8 fantasy shows key, 4 and 8.
                    String name = jsonObject1.getString("key");
                    String point = jsonObject1.getString("fantasy_points");
                    String point2 = jsonObject1.getString("actual_points");
                    PlayerHistoryPoints playerHistoryPoints = new PlayerHistoryPoints();
                    playerHistoryPoints.playerName = name;
                    playerHistoryPoints.points = point;
                    playerHistoryPoints.matchName = point2;
                    pointsArrayList.add(playerHistoryPoints);
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.toString();
        }
    }
}
