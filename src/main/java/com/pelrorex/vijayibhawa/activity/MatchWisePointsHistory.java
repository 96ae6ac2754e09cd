/*
 * Shows one player's points match by match for a leaderboard. The header, with name, rank, total
 * points, series and photo, comes straight from intent extras. onCreate then starts an ApiHelper
 * request built from the user_id and lboardId extras. onResponse turns each entry of the returned
 * "result" array into a MatchPoints object in matchPoints. The RecyclerItemAdapter then calls
 * bindItem to fill each row from that same list by position.
 */
package com.pelrorex.vijayibhawa.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelrorex.vijayibhawa.models.MatchPoints;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FinishActivityListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

public class MatchWisePointsHistory extends AppCompatActivity implements ItemBinder, ResponseListener {

    /**
     * The adapter is built over this list. onResponse appends to it and bindItem reads it by
     * position, so both must keep using this one instance.
     */
    public final ArrayList matchPoints = new ArrayList();
    public ImageView playerPhoto;
    public TextView userNameText;
    public TextView seriesNameText;
    public TextView rankText;
    public TextView pointsText;
    public RecyclerView matchList;
    public RecyclerItemAdapter matchAdapter;

    @Override
    public final void bindItem(View view, List options, int position, int type) {
        MatchPoints lb = (MatchPoints) matchPoints.get(position);
        ((TextView) view.findViewById(R.id.view_match_name)).setText(lb.name);
        ((TextView) view.findViewById(R.id.view_match_points)).setText(lb.points);
        ((TextView) view.findViewById(R.id.view_match_date)).setText(lb.total);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_wise_points_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        // The same listener type is attached to the whole toolbar and to its navigation icon.
        toolbar.setOnClickListener(new FinishActivityListener(this));
        toolbar.setNavigationOnClickListener(new FinishActivityListener(this));
        playerPhoto = (ImageView) findViewById(R.id.player1);
        userNameText = (TextView) findViewById(R.id.user_name);
        seriesNameText = (TextView) findViewById(R.id.series_name);
        rankText = (TextView) findViewById(R.id.rank);
        pointsText = (TextView) findViewById(R.id.points);
        TextView textView = (TextView) findViewById(R.id.matches);
        matchList = (RecyclerView) findViewById(R.id.match_points_list);
        userNameText.setText(getIntent().getStringExtra("name"));
        // A missing "rank" extra shows "#null", since string concatenation turns null into "null".
        rankText.setText("#" + getIntent().getStringExtra("rank"));
        pointsText.setText(getIntent().getStringExtra("points"));
        seriesNameText.setText(getIntent().getStringExtra("series_name"));
        try {
            // A missing "photo" extra becomes the text "null", which Glide fails to load, so
            // default_user appears; the catch only covers exceptions thrown while setting up the
            // load.
            RequestBuilder<Drawable> request = Glide.with(getApplicationContext()).load("" + getIntent().getStringExtra("photo")).error(R.drawable.default_user);
            request.placeholder(R.drawable.default_user).into(playerPhoto);
        } catch (Exception e) {
            playerPhoto.setImageDrawable(getResources().getDrawable(R.drawable.default_user));
        }
        this.matchAdapter = new RecyclerItemAdapter(matchPoints, R.layout.view_list_match_points, this, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.matchList.setLayoutManager(layoutManager);
        // The query joins the user_id and lboardId extras as user_id=…&lb_id=…; onResponse does
        // not check the request code passed here.
        ApiHelper task = new ApiHelper(this, "admin_reports/leaderboard_report_by_match.php", 1, "user_id=" + getIntent().getStringExtra("user_id") + "&lb_id=" + getIntent().getStringExtra("lboardId"), true, this);
        task.execute();
        this.matchList.setAdapter(this.matchAdapter);
    }

    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        try {
            // Only status "200" adds rows; any other status still calls notifyDataSetChanged with
            // the list unchanged. An exception shows its message as a toast. Rows added before the
            // failure stay in the list but are not announced to the adapter.
            if (response.getString("status").equalsIgnoreCase("200")) {
                JSONArray array = response.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String date = obj.getString("match_date");
                    String points = obj.getString("total_points");
                    String name = obj.getString("match_name");
                    MatchPoints fb = new MatchPoints();
                    fb.name = name;
                    fb.points = points;
                    fb.total = date;
                    matchPoints.add(fb);

                }
            }
            matchAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
