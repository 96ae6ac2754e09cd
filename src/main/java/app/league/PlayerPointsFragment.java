/*
 * Shows the points list for one match's players. onViewCreated fills the match header, attaches a
 * RecyclerItemAdapter over playerPoints with this fragment as binder, and calls loadPlayerPoints.
 * That request sends the user id and matchId to get_player_points.php with this fragment as
 * listener. onResponse then clears and refills that same playerPoints list and refreshes the
 * adapter, and bindItem draws each row. setUserVisibleHint repeats the load when it is passed
 * true.
 */
package app.league;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.models.PlayerPoint;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerPointsFragment extends androidx.fragment.app.Fragment
        implements ItemBinder, ResponseListener {

    public RecyclerView playersList;
    public RecyclerItemAdapter adapter;
    public ArrayList playerPoints;
    public LinearLayout emptyLayout;
    /**
     * Sent as match_id by loadPlayerPoints and read each time a request is built, so it has to be
     * set before the view is created.
     */
    public String matchId;
    /**
     * Kept as a field because onResponse puts a check-box icon on it after a non-empty reply.
     */
    public TextView selectedByHeading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_new_player_points, container, false);
    }

    /**
     * The header reads MainActivity.selectedMatch: team1ShortName and team2ShortName become the
     * team titles, and team1LogoUrl and team2LogoUrl go to the Glide chains for the two team
     * images. selectedMatch must be set before this runs.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        playersList = (RecyclerView) view.findViewById(R.id.cust_list_query);
        emptyLayout = (LinearLayout) view.findViewById(R.id.no_player_points);
        playersList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        TextView tvStartDateTime = (TextView) view.findViewById(R.id.view_list_tv_start_date_time);
        TextView team1Title = (TextView) view.findViewById(R.id.team1);
        team1Title.setText(MainActivity.selectedMatch.team1ShortName);
        TextView team2Title = (TextView) view.findViewById(R.id.team2);
        team2Title.setText(MainActivity.selectedMatch.team2ShortName);
        CircleImageView team1Image = (CircleImageView) view.findViewById(R.id.img_team1);
        CircleImageView team2Image = (CircleImageView) view.findViewById(R.id.img_team2);

        (Glide.with(requireActivity()).load(MainActivity.selectedMatch.team1LogoUrl)
                .error(R.drawable.error)).placeholder(R.drawable.place_holder_icon).into(team1Image);

        (Glide.with(requireActivity()).load(MainActivity.selectedMatch.team2LogoUrl)
                .error(R.drawable.error)).placeholder(R.drawable.place_holder_icon).into(team2Image);

        selectedByHeading = (TextView) view.findViewById(R.id.selected_by_heading);
        // Tells RecyclerView that changes to its content do not change its own size, so it can
        // skip re-measuring its bounds when rows change.
        playersList.setHasFixedSize(true);
        // Cell type 1 is passed here, and it is the only type bindItem draws.
        adapter = new RecyclerItemAdapter(playerPoints, R.layout.view_list_player_points, this, 1);
        playersList.setAdapter(adapter);
        // The first request goes out as soon as the view exists; setUserVisibleHint may send more
        // later.
        loadPlayerPoints();
    }

    @Override
    public final void bindItem(View view, List list, int position, int cellType) {
        if (cellType == 1) {
            PlayerPoint playerPoint = (PlayerPoint) list.get(position);
            CircularImageView circularImageView1 = (CircularImageView) view.findViewById(R.id.view_list_cimg_picture);
            LinearLayout mainContent = (LinearLayout) view.findViewById(R.id.main_content);
            // A new PlayerHistoryClickListener is attached on every bind, so a recycled row always
            // points at the player now at its position.
            mainContent.setOnClickListener(new PlayerHistoryClickListener(this, playerPoint));
            TextView tvPlayerName = (TextView) view.findViewById(R.id.view_list_player_name);
            TextView selectedBy = (TextView) view.findViewById(R.id.selection_percentage);
            TextView points = (TextView) view.findViewById(R.id.points);
            ImageView yourPlayers = (ImageView) view.findViewById(R.id.your_players);
            ImageView topPlayers = (ImageView) view.findViewById(R.id.top_players);
            tvPlayerName.setText(playerPoint.name);
            // selected_by arrives as a string and is shown as it is, so "45.5" is displayed as
            // 45.5%.
            selectedBy.setText(playerPoint.selectedBy + "%");
            points.setText(playerPoint.points);
            TextView countryView = (TextView) view.findViewById(R.id.countryName);
            countryView.setText(playerPoint.country);
            TextView roleView = (TextView) view.findViewById(R.id.role);
            roleView.setText(playerPoint.role);

            // An empty photo URL skips loading. A null URL throws from equalsIgnoreCase and is
            // caught here, so the rest of the row still binds.
            try {
                if (!playerPoint.photoUrl.equalsIgnoreCase("")) {
                    (Glide.with(requireActivity()).load(playerPoint.photoUrl)
                            .error(R.drawable.default_user)).placeholder(R.drawable.default_user).into(circularImageView1);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // An is_selected value of exactly 1 shows the your_players icon and uses the primary
            // colour for the row; any other value hides the icon and uses the light colour.
            if (playerPoint.isSelected == 1) {
                yourPlayers.setVisibility(ImageView.VISIBLE);
                mainContent.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mainContent.setBackgroundColor(getResources().getColor(R.color.colorPrimary_light));
                yourPlayers.setVisibility(ImageView.GONE);
            }

            // top_player 1 shows the top_players icon and any other value hides it. Both branches
            // set visibility, because a recycled row keeps its last state.
            if (playerPoint.topPlayer == 1) {
                topPlayers.setVisibility(ImageView.VISIBLE);
            } else {
                topPlayers.setVisibility(ImageView.GONE);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean hidden) {
        super.setUserVisibleHint(hidden);
        // A true argument means the page is now visible, and each such call reloads the list. The
        // exception is caught because this hint can arrive before the fragment is attached, when
        // requireActivity throws.
        if (hidden) {
            try {
                loadPlayerPoints();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void loadPlayerPoints() {
        String authKey = Profile.getInstance().getUserId();
        // Example: user 42 and match 7 give user_id=42&match_id=7. This is sent under request code
        // 1, with this fragment receiving onResponse.
        String params = "user_id=" + authKey + "&match_id=" + matchId;
        (new ApiHelper(requireActivity(), "get_player_points.php", 1, params, true, this)).execute();
    }

    @Override
    public final void onResponse(JSONObject json, int requestCode) {
        try {
            Objects.toString(json);
            // Any status other than the string "200" shows the reply's msg as a toast and leaves
            // the current list unchanged.
            if (!json.getString("status").equalsIgnoreCase("200")) {
                Toast.makeText(requireActivity(), "" + json.getString("msg"), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray pointsArray = json.getJSONArray("player_points");
            // Cleared only after a "200" status, so an error reply keeps the rows already shown.
            playerPoints.clear();

            // An empty array shows the no-points layout. Otherwise that layout is hidden and one
            // PlayerPoint is built for each element, in array order.
            if (pointsArray.length() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                for (int i = 0; i < pointsArray.length(); i++) {
                    JSONObject playerPoint = pointsArray.getJSONObject(i);
                    PlayerPoint point = new PlayerPoint();
                    point.playerId = playerPoint.getString("player_id");
                    point.points = playerPoint.getString("points");
                    point.name = playerPoint.getString("name");
                    point.selectedBy = playerPoint.getString("selected_by");
                    point.photoUrl = playerPoint.getString("photo_url");
                    // org.json getInt accepts numbers or numeric strings, so 1 and "1" both read
                    // as 1; a missing key throws.
                    point.isSelected = playerPoint.getInt("is_selected");
                    point.topPlayer = playerPoint.getInt("top_player");
                    point.country = playerPoint.getString("country");
                    point.role = playerPoint.getString("role");
                    playerPoints.add(point);
                }
                selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_box_24, 0, 0, 0);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A missing field or wrong type in any element ends the loop at that element. Rows
            // already added stay in the list, and only the message is printed.
            System.out.print(e.getMessage());
        }
    }
}
