/*
 * Shows a player passed as the serializable "player" extra: name, role, photo, points and credits
 * in the header, plus a stats list loaded from getPlayerStats.php. onCreate fills the header
 * straight from that extra, binds infoList to a RecyclerItemAdapter and posts the player id;
 * onResponse appends one Players object per stats entry and notifies the adapter, and bindItem
 * renders each row from infoList.
 */
package com.pelrorex.vijayibhawa.activity;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.Players;
import com.vijayibhawa.R;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.listeners.NoOpClickListener;
import app.listeners.PlayerInfoFinishListener;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInfoActivity extends AppCompatActivity implements ResponseListener, ItemBinder {

    public ImageView frag_img_photo;
    public RecyclerItemAdapter statsAdapter;
    public TextView name;
    public URI uri;
    public final ArrayList<Players> infoList = new ArrayList<>();
    public RelativeLayout img_back;
    public Players player;
    public RecyclerView frag_list_stats;

    @Override
    public final void bindItem(View view, List listSource, int position, int type) {
        // Reads infoList rather than listSource; both are the same list given to the adapter, so
        // positions match.
        Players player = infoList.get(position);
        
        TextView team_name = view.findViewById(R.id.team_name);
        team_name.setText(player.team);
        TextView start_dt = view.findViewById(R.id.start_dt);
        start_dt.setText(player.teamShort);
        TextView point = view.findViewById(R.id.points);
        point.setText(String.valueOf(player.price));
        // The credit view shows weight, which onResponse fills from the JSON "credit" value.
        TextView weight = view.findViewById(R.id.credit);
        weight.setText(String.valueOf(player.weight));
        LinearLayout headlayout = view.findViewById(R.id.headlayout);
        TextView seletion = view.findViewById(R.id.selection_percent);
        seletion.setText(String.valueOf(player.score));
        LinearLayout bottomLayout = view.findViewById(R.id.bottomLayout);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView updownarrow = view.findViewById(R.id.upImage);
        updownarrow.setOnClickListener(new NoOpClickListener());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_info);

        // The extra is required: every header line below dereferences player.
        player = (Players) getIntent().getSerializableExtra("player");

        frag_img_photo = (ImageView) findViewById(R.id.frag_img_photo);

        name = (TextView) findViewById(R.id.player_name);
        TextView role = (TextView) findViewById(R.id.role);

        role.setText(player.nickname);
        // Shown as last name, a vertical bar, then display name.
        name.setText(player.lastName + " | " + player.displayName);

        try {
            // A null photo, or the text "null" in any case, becomes "", so new URL("") throws and
            // the inner catch sets the player drawable as background instead of loading through
            // Glide.
            if (player.photo != null && player.photo.equalsIgnoreCase("null") ||
                    player.photo == null) {
                player.photo = "";
            }
            try {
                uri = new URL(player.photo).toURI();
                Glide.with(getApplicationContext()).load(uri.toString())
                        .error(R.drawable.default_user).placeholder(R.drawable.default_user).into(frag_img_photo);
            } catch (Exception e) {
                frag_img_photo.setBackgroundResource(com.vijayibhawa.R.drawable.player);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        img_back = findViewById(R.id.img_back);
        TextView frag_tv_points = findViewById(R.id.frag_tv_ttl_points);
        frag_tv_points.setText(String.valueOf(player.price));
        img_back.setOnClickListener(new PlayerInfoFinishListener(this));
        TextView frag_tv_cradits = findViewById(R.id.frag_tv_cradits);
        frag_tv_cradits.setText(player.weight + "");

        LinearLayout linearLayout = findViewById(R.id.layoutPlaying11);
        // The Playing 11 row is hidden for rank 0 or 2; any other rank leaves it as the layout has
        // it.
        if (player.rank == 0 || player.rank == 2) {
            linearLayout.setVisibility(View.GONE);
        }

        frag_list_stats = findViewById(R.id.frag_list_stats);
        // The adapter holds infoList itself, so onResponse only appends to it and notifies.
        statsAdapter = new RecyclerItemAdapter(infoList,R.layout.player_info_layout, this, 1);
        frag_list_stats.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        frag_list_stats.setHasFixedSize(true);
        frag_list_stats.setAdapter(statsAdapter);
        // Only the player id is sent, as request type 0.
        String params = "player_id=" + player.id;
        new ApiHelper(PlayerInfoActivity.this, "getPlayerStats.php", 0,
                params, true, this).execute();

    }

    @Override
    public final void onResponse(JSONObject jsonObject, int requestType) {
        try {
            // Entries are appended without clearing; a missing key throws a JSONException that
            // stops the loop, keeps the rows parsed so far, and the adapter is still notified
            // below.
            JSONArray mArray = jsonObject.getJSONArray("stats");
            for (int i = 0; i < mArray.length(); i++) {
                JSONObject jsonObject1 = mArray.getJSONObject(i);
                String id = jsonObject1.getString("player_id");
                String points = jsonObject1.getString("points");
                String team_name = jsonObject1.getString("team_name");
                String start_dt = jsonObject1.getString("start_dt");
                String selected_by = jsonObject1.getString("selection_percent");
                Double credit = jsonObject1.getDouble("credit");
                Double selection_percent_cap = jsonObject1.getDouble("selection_percent_cap");
                Double selection_percent_vc_cap = jsonObject1.getDouble("selection_percent_vc_cap");
                // "points" and "selection_percent" arrive as strings and are parsed to doubles
                // here, while "credit" and both cap values are read as doubles directly.
                Players players = new Players(id, Double.parseDouble(points), team_name, start_dt, Double.valueOf(selected_by));
                // The cap percentages and credit go into credits, selectedPercent and weight, so
                // bindItem's credit column shows the JSON credit.
                players.credits = selection_percent_cap;
                players.weight = credit;
                players.selectedPercent = selection_percent_vc_cap;
                infoList.add(players);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        statsAdapter.notifyDataSetChanged();
    }
}
