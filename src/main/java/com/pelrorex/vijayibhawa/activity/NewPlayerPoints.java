/*
 * Shows each player's points for the match stored in MainActivity.selectedMatch. onCreate fills
 * the header with both teams' short names and logos. It subscribes to the shared observable from
 * TaggedHolder so each emission redraws the Live or countdown badge, makes this activity the
 * list's item binder, and posts the user and match ids to get_player_points.php. onResponse
 * rebuilds playerPointsList from the reply and notifies the adapter, which draws rows through
 * bindItem with view type 1. The header subscription lives in disposables and is ended in
 * onDestroy.
 */
package com.pelrorex.vijayibhawa.activity;

import io.reactivex.Observable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.PlayerPoint;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;
import util.DateFormatter;

import app.listeners.NewPlayerPointsFinishListener;
import app.listeners.OpenPlayerHistoryListener;

import app.observers.ResultObserver;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.TaggedHolder;

import app.events.ObservableSubject;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

public class NewPlayerPoints extends AppCompatActivity implements ItemBinder, ResponseListener {
    public RecyclerView recyclerView;
    /**
     * The list handed to the adapter in onCreate; onResponse clears and refills this same object
     * instead of replacing it, then calls notifyDataSetChanged.
     */
    public final ArrayList<PlayerPoint> playerPointsList = new ArrayList<>();
    public RecyclerItemAdapter adapter;
    public LinearLayout noPlayerPoints;
    public TextView startDateTime,selectedByHeading;
    /**
     * Holds the header subscription so onDestroy can cancel it; the observer's callback touches
     * startDateTime, which belongs to this activity.
     */
    public final CompositeDisposable disposables=new CompositeDisposable();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_player_points);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        ImageView imgBack = findViewById(R.id.imgBackButton);
        imgBack.setOnClickListener(new NewPlayerPointsFinishListener(this));

        recyclerView = findViewById(R.id.cust_list_query);
        noPlayerPoints = findViewById(R.id.no_player_points);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        startDateTime = findViewById(R.id.view_list_tv_start_date_time);
        TextView team1 = findViewById(R.id.team1);
        team1.setText(MainActivity.selectedMatch.team1ShortName);
        TextView team2 = findViewById(R.id.team2);
        team2.setText(MainActivity.selectedMatch.team2ShortName);
        // The shared target is cast to ObservableSubject, so anything else stored there throws
        // ClassCastException here, before the list or the request is set up.
        Observable source=(ObservableSubject) TaggedHolder.getInstance().target;
        // Each emitted message refreshes the header. A "Live" status, in any case, replaces the
        // countdown; otherwise the countdown to the match start (DateFormatter) is shown.
        ResultObserver observer=new ResultObserver(message -> {
            String timeLeftCal = DateFormatter.format(MainActivity.selectedMatch.startDateTime);
            if (MainActivity.selectedMatch.matchStatus.equalsIgnoreCase("Live")) {
                startDateTime.setBackgroundResource(R.drawable.white_curved_view);
                startDateTime.setTextColor(getResources().getColor(R.color.Red));
                startDateTime.setText("Live");
            } else {
                startDateTime.setBackgroundResource(R.drawable.button_cornar_round);
                startDateTime.setTextColor(getResources().getColor(R.color.white));
                startDateTime.setText(timeLeftCal);
            }
        });
        source.subscribe(observer);
        // Adding the observer works because ResultObserver is a Disposable; disposing it in
        // onDestroy stops further badge updates.
        disposables.add(observer);

        CircleImageView imageViewTeam1=findViewById(R.id.img_team1);
        CircleImageView imageViewTeam2=findViewById(R.id.img_team2);

        // Each logo shows place_holder_icon while loading and the error drawable if the load
        // fails; the CircleImageView is passed to into() as a plain ImageView.
        RequestBuilder<Drawable> glide2= Glide.with(this).load(MainActivity.selectedMatch.team1LogoUrl)
                .error(R.drawable.error);
        glide2.placeholder(R.drawable.place_holder_icon).into((ImageView) imageViewTeam1);
        RequestBuilder<Drawable> glide=Glide.with(this).load(MainActivity.selectedMatch.team2LogoUrl)
                .error(R.drawable.error);
        glide.placeholder(R.drawable.place_holder_icon).into((ImageView) imageViewTeam2);
        selectedByHeading=findViewById(R.id.selected_by_heading);
        recyclerView.setHasFixedSize(true);
        // bindItem only fills rows of type 1, so this value and the check there must match.
        adapter = new RecyclerItemAdapter(playerPointsList, R.layout.view_list_player_points, this,1);
        recyclerView.setAdapter(adapter);

        Profile.getInstance();
        // Form-encoded body built from the saved user id and the launching intent's match_id; for
        // example user 42 and match 7 give "user_id=42&match_id=7", and a missing extra becomes
        // the text "null".
        String body = "user_id=" + AppHelper.getStringPref("user_id") + "&match_id=" + getIntent().getStringExtra("match_id");
        // The activity is passed last as the ResponseListener, so the reply reaches onResponse
        // below.
        ApiHelper ah = new ApiHelper(this, "get_player_points.php", 1, body, true, this);
        ah.execute();
    }
    @Override
    protected void onDestroy() {
        // Ends the header subscription made in onCreate so later emissions no longer reach this
        // activity.
        disposables.dispose();
        super.onDestroy();
    }
    @Override
    public final void onResponse(JSONObject response, int status_code) {
        try {
            JSONObject jObj = response;
            // Success is judged by the body's "status" string, compared to "200" ignoring case;
            // the status_code argument is not consulted.
            String status = jObj.getString("status");
            if (status.equalsIgnoreCase("200")) {
                JSONArray jArray = jObj.getJSONArray("player_points");
                // Clearing first makes a repeated reply replace rows rather than append them.
                playerPointsList.clear();
                if (jArray.length() == 0) {
                    noPlayerPoints.setVisibility(View.VISIBLE);
                } else {
                    noPlayerPoints.setVisibility(View.GONE);
                    for (int i = 0; i < jArray.length(); i++) {
                        // Every key below must be present with the right type; a missing one
                        // throws, the loop stops, rows added so far stay in the list, and the
                        // catch only prints the message.
                        JSONObject mObj = jArray.getJSONObject(i);
                        PlayerPoint playerPoint = new PlayerPoint();
                        playerPoint.playerId = mObj.getString("player_id");
                        playerPoint.points = mObj.getString("points");
                        playerPoint.name = mObj.getString("name");
                        playerPoint.selectedBy = mObj.getString("selected_by");
                        playerPoint.photoUrl = mObj.getString("photo_url");
                        playerPoint.isSelected = mObj.getInt("is_selected");
                        playerPoint.topPlayer = mObj.getInt("top_player");
                        playerPoint.country = mObj.getString("country");
                        playerPoint.role = mObj.getString("role");
                        playerPointsList.add(playerPoint);
                    }
                    // The check-box icon goes on the left of the heading only when at least one
                    // row arrived.
                    selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_box_24, 0, 0, 0);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Any status other than 200 toasts the server's msg and leaves the list and the
                // empty panel as they were.
                Toast.makeText(this, "" + jObj.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // JSON error
            System.out.print(e.getMessage());
        }

    }

    @Override
    public final void bindItem(View holder, List items, int position, int position_type) {
        if (position_type == 1) {
            // Items in this list are PlayerPoint objects, so the cast holds for every type-1 row.
            PlayerPoint playerPoint = (PlayerPoint) items.get(position);
            CircularImageView imageView = holder.findViewById(R.id.view_list_cimg_picture);
            LinearLayout linearLayout = holder.findViewById(R.id.main_content);
            // A fresh listener is attached on each bind because rows are recycled; it carries the
            // PlayerPoint for this position.
            linearLayout.setOnClickListener(new OpenPlayerHistoryListener(this,playerPoint));
            TextView name = holder.findViewById(R.id.view_list_player_name);
            TextView selectedBy = holder.findViewById(R.id.selection_percentage);
            TextView points = holder.findViewById(R.id.points);
            ImageView yourPlayers = holder.findViewById(R.id.your_players);
            ImageView topPlayer = holder.findViewById(R.id.top_players);
            name.setText(playerPoint.name);
            // selectedBy is shown as sent with a percent sign added, e.g. "37.5" becomes "37.5%".
            selectedBy.setText(playerPoint.selectedBy + "%");
            points.setText(playerPoint.points);
            TextView ctName = holder.findViewById(R.id.countryName);
            ctName.setText(playerPoint.country);
            TextView role = holder.findViewById(R.id.role);
            role.setText(playerPoint.role);
            try {
                // An empty photoUrl skips loading; a null one throws inside the try and is only
                // printed.
                if (!playerPoint.photoUrl.equalsIgnoreCase(""))
                    Glide.with(this).load(playerPoint.photoUrl).error(R.drawable.default_user)
                            .placeholder(R.drawable.default_user).into((ImageView) imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // each player marker is shown only when its flag is 1
            if (playerPoint.isSelected == 1) {
                yourPlayers.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundColor(getResources().getColor(R.color.window_background));
            } else {
                // Both branches set visibility and background because a recycled row keeps the
                // previous player's state.
                linearLayout.setBackgroundColor(getResources().getColor(R.color.backgroundedit));
                yourPlayers.setVisibility(View.GONE);
            }

            if (playerPoint.topPlayer == 1) {
                topPlayer.setVisibility(View.VISIBLE);
            } else {
                topPlayer.setVisibility(View.GONE);
            }
        }
    }
}
