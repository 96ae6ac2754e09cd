/*
 * Lists each player's points for MainActivity.selectedMatch. onCreate fills the header from that
 * static match, subscribes a ResultObserver wrapping a DateTextCallback to the ObservableSubject
 * held in TaggedHolder, and keeps it in disposables, which onDestroy disposes. It posts user id
 * and match id to get_player_points.php; onResponse parses the array into pointsList, sorts it
 * with MultiComparator(15) and sets a new adapter, or shows the empty view or the server message.
 * The two column headings get sort click listeners bound to this activity.
 */
package com.pelrorex.vijayibhawa.activity;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.PlayerPoint;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.events.ObservableSubject;

import app.ui.TaggedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.OpenHistoryClickListener;
import app.listeners.PlayerPointsSortClickListener;
import app.listeners.PlayerPointsSortListener;

import app.common.AppHelper;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import app.observers.ResultObserver;
import app.matches.ui.DateTextCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

import app.sort.MultiComparator;


public class PlayerPoints extends AppCompatActivity implements ItemBinder,
        ResponseListener {

    public final ArrayList<PlayerPoint> pointsList = new ArrayList<>();
    public RecyclerView pointsRecyclerView;
    public RecyclerItemAdapter mAdapter;
    public TextView selected_by_heading;
    public TextView dateText;
    /**
     * isLoading starts true and becomes false once a non-empty list has been parsed.
     */
    public boolean isInitial = true, isLoading = true;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public LinearLayout no_player_points;

    @Override
    public final void bindItem(View view, List listSource, int position, int item_type) {
        switch (item_type) {
            case 1:
                // Only item type 1 is drawn; any other type leaves the row view as it is. Each
                // bind attaches a fresh OpenHistoryClickListener to the row.
                PlayerPoint dataObject = (PlayerPoint) listSource.get(position);

                CircularImageView image = view.findViewById(R.id.view_list_cimg_picture);

                ((LinearLayout)view.findViewById(R.id.main_content)).setOnClickListener(new OpenHistoryClickListener(this));
                TextView name = view.findViewById(R.id.view_list_player_name);
                TextView selectedBy = view.findViewById(R.id.selection_percentage);
                TextView points = view.findViewById(R.id.points);
                ImageView your_players = view.findViewById(R.id.your_players);
                ImageView top_players = view.findViewById(R.id.top_players);

                name.setText(dataObject.name);
                selectedBy.setText(dataObject.selectedBy + "%");
                points.setText(dataObject.points);
                TextView countryName = view.findViewById(R.id.countryName);
                countryName.setText(dataObject.country);
                TextView role = view.findViewById(R.id.role);
                role.setText(dataObject.role);
                // Both badges need the flag to be exactly 1; 0 or any other value hides them.
                if (dataObject.isSelected == 1){
                    your_players.setVisibility(View.VISIBLE);

                } else {
                    your_players.setVisibility(View.GONE);
                }

                if (dataObject.topPlayer == 1){

                    top_players.setVisibility(View.VISIBLE);
                } else {
                    top_players.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_points);

        pointsRecyclerView = findViewById(R.id.cust_list_query);
        no_player_points = findViewById(R.id.no_player_points);
        pointsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        dateText = findViewById(R.id.view_list_tv_start_date_time);
        TextView team_name1 = findViewById(R.id.team1);
        // MainActivity.selectedMatch must be set before this screen opens; the header, logos and
        // request all read it.
        team_name1.setText(MainActivity.selectedMatch.team1ShortName);

        TextView team_name2 = findViewById(R.id.team2);
        team_name2.setText(MainActivity.selectedMatch.team2ShortName);
        // subscribe to the shared source and keep the subscription for disposal
        ObservableSubject source = (ObservableSubject) TaggedHolder.getInstance().target;
        // Each tick refreshes the match countdown in the header.
        DateTextCallback consumer = new DateTextCallback(dateText, MainActivity.selectedMatch, 1);
        ResultObserver observer = new ResultObserver(consumer);
        source.subscribe(observer);
        // Keeping the observer lets onDestroy dispose it, so countdown ticks stop updating
        // dateText once the activity is gone.
        disposables.add(observer);
        pointsRecyclerView.setHasFixedSize(true);
        CircleImageView team1img = findViewById(R.id.img_team1);
        CircleImageView team2img = findViewById(R.id.img_team2);

        Glide.with(this)
                .load(MainActivity.selectedMatch.team1LogoUrl)
                .error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(team1img);
        Glide.with(this)
                .load(MainActivity.selectedMatch.team2LogoUrl)
                .error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(team2img);


        selected_by_heading = findViewById(R.id.selected_by_heading);
        selected_by_heading.setOnClickListener(new PlayerPointsSortClickListener(this));
        findViewById(R.id.points_heading).setOnClickListener(new PlayerPointsSortListener(this));
        // The points of the selected match arrive in onResponse.
        new ApiHelper(this, "get_player_points.php", 1, "user_id=" + AppHelper.getStringPref("user_id") + "&match_id=" + MainActivity.selectedMatch.matchId, true, this).execute();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy ends the subscription while the views still exist.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void onResponse(JSONObject response, int requestType) {
        try {
            String status = response.getString("status");
            // Only status "200" touches the list; any other status shows the server "msg" in a
            // toast and leaves the current rows.
            if (status.equalsIgnoreCase("200")) {
                JSONArray array = response.getJSONArray("player_points");
                pointsList.clear();
                // An empty array shows the no_player_points view and sets no new adapter.
                if (array.length() == 0) {
                    no_player_points.setVisibility(View.VISIBLE);

                } else {
                    no_player_points.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        PlayerPoint player = new PlayerPoint();
                        player.points = object.getString("points");
                        player.name = object.getString("name");
                        player.selectedBy = object.getString("selected_by");
                        player.photoUrl = object.getString("photo_url");
                        player.isSelected = object.getInt("is_selected");
                        player.topPlayer = object.getInt("top_player");
                        player.country = object.getString("country");
                        player.role = object.getString("role");


                        pointsList.add(player);
                    }
                    // Puts a check-box icon on the left of the selected-by heading once rows
                    // exist.
                    selected_by_heading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_box_24, 0, 0, 0);


                    isLoading = false;

                    // The list is sorted with MultiComparator(15) before a new adapter is built on
                    // it.
                    Collections.sort(pointsList, new MultiComparator(15));

                    // A new adapter is created on every successful response instead of notifying
                    // an existing one.
                    mAdapter = new RecyclerItemAdapter(pointsList,R.layout.view_list_player_points,PlayerPoints.this, 1);
                    pointsRecyclerView.setAdapter(mAdapter);
                }
            } else {
                Toast.makeText(this, "" + response.getString("msg"), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception exp) {
            System.out.print(exp.getMessage());
        }
    }
}
