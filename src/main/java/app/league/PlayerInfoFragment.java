/*
 * Shows one player's profile and a list of per-match statistics. onCreate reads a Players object
 * from the "player" argument. onViewCreated fills the header from it, attaches an adapter over the
 * stats list, and requests getPlayerStats.php for the player's id. onResponse appends one row per
 * JSON entry and refreshes the adapter, which binds rows through bindItem. The player argument
 * must be present, because onViewCreated reads its fields without a null check.
 */
package app.league;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelrorex.vijayibhawa.models.Players;
import com.vijayibhawa.R;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInfoFragment extends Fragment implements ResponseListener, ItemBinder {
    
    public TextView battingStyle;
    public Players player;
    public ImageView playerImage;
    public URI photoUri;
    /**
     * Shared with statsAdapter. Rows are only appended, so a second response adds to the rows from
     * the first.
     */
    public final ArrayList<Players> stats = new ArrayList<>();
    public RecyclerItemAdapter statsAdapter;
    public RecyclerView statsList;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.player = (Players) getArguments().getSerializable("player");
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_info, container, false);
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Restores the host's title when this view goes away, since onViewCreated set it to the
        // player's name.
        requireActivity().setTitle("Create Team");
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        requireActivity().setTitle(player.name);
        TextView playerName = view.findViewById(R.id.playerName);
        playerName.setText(player.name);
        playerImage = view.findViewById(R.id.frag_img_photo);
        // A missing photo or the literal text "null" becomes an empty string. new URL rejects an
        // empty string, so the catch below shows the default player image.
        if (player.photo == null || player.photo.equalsIgnoreCase("null")) {
            player.photo = "";
        }
        // Any failure while building the URL or URI falls back to the fixed player drawable. Glide
        // also uses that drawable as the placeholder and on a load error.
        try {
            URL photoUrl = new URL(player.photo);
            photoUri = photoUrl.toURI();
            ((RequestBuilder) ((RequestBuilder) Glide.with(requireActivity()).load(photoUri.toString())
                    .error(R.drawable.player))
                    .placeholder(R.drawable.player))
                    .into(playerImage);
            
        } catch (Exception e) {
            playerImage.setBackgroundResource(R.drawable.player);
        }
        TextView points = view.findViewById(R.id.frag_tv_ttl_points);
        points.setText(String.valueOf(player.price));
        TextView credits = view.findViewById(R.id.frag_tv_cradits);
        credits.setText("" + player.weight);
        battingStyle = view.findViewById(R.id.battingStyle);
        TextView teamName = view.findViewById(R.id.frag_tv_team_name);
        teamName.setText(player.displayName);
        battingStyle.setText(player.birthplace);
        TextView country = view.findViewById(R.id.frag_tv_birthday);
        country.setText(TextUtils.isEmpty(player.nationality) || player.nationality.equalsIgnoreCase("null") ? "" : player.nationality);
        
        
        statsList = view.findViewById(R.id.frag_list_stats);
        requireActivity();
        // The adapter holds the same stats list object, so rows added in onResponse appear once
        // notifyDataSetChanged runs.
        statsAdapter = new RecyclerItemAdapter(stats, R.layout.view_list_player_stats, this, 1);
        this.statsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.statsList.setHasFixedSize(true);
        this.statsList.setAdapter(statsAdapter);
        String query = "player_id=" + player.id;
        new ApiHelper(requireActivity(), "getPlayerStats.php", 0, query, true, this).execute();
    }
    
    @Override
    public final void bindItem(View view, List items, int position, int action) {
        Players stats = this.stats.get(position);
        TextView teamName = view.findViewById(R.id.view_list_tv_series_name);
        teamName.setText(stats.team);
        TextView points = view.findViewById(R.id.view_list_tv_points);
        points.setText(String.valueOf(stats.price));
        TextView selectedBy = view.findViewById(R.id.view_list_tv_selected_by);
        selectedBy.setText(String.valueOf(stats.score));
        TextView percentByUserCaptain = view.findViewById(R.id.percentByUserCaptain);
        percentByUserCaptain.setText(String.valueOf(stats.credits) + "%");
        TextView percentByUserViceCaptain = view.findViewById(R.id.percentByUserViceCaptain);
        percentByUserViceCaptain.setText(String.valueOf(stats.selectedPercent) + "%");
    }
    
    @Override
    public final void onResponse(JSONObject response, int requestId) {
        
        // A missing key or a non-numeric credit or cap value throws JSONException and ends the
        // loop, keeping the rows already added. A bad points or selection_percent string throws
        // NumberFormatException instead, which this catch does not handle.
        try {
            JSONArray data = response.getJSONArray("stats");
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                String playerId = obj.getString("player_id");
                String points = obj.getString("points");
                String teamName = obj.getString("team_name");
                String date = obj.getString("start_dt");
                String percent = obj.getString("selection_percent");
                Double creditVal = obj.getDouble("credit");
                Double percentCap = obj.getDouble("selection_percent_cap");
                Double percentViceCap = obj.getDouble("selection_percent_vc_cap");
                // After construction, credit is stored in weight, the captain percent in credits,
                // and the vice-captain percent in selectedPercent.
                Players temp = new Players(playerId, Double.parseDouble(points), teamName, date, Double.valueOf(percent));
                temp.credits = percentCap;
                temp.weight = creditVal;
                temp.selectedPercent = percentViceCap;
                this.stats.add(temp);
            }
        } catch (JSONException w) {
            w.printStackTrace();
        }
        // Runs even after a parse error, so a partial list is still shown.
        statsAdapter.notifyDataSetChanged();
    }
}
