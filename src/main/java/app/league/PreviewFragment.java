/*
 * Shows a read-only, pitch-style preview of one saved fantasy team. The team and a caller tag
 * arrive through newInstance arguments. onCreateView sends a players request for the match, and
 * onResponse keeps the players whose ids appear in the team's comma-separated id list, counting
 * them per role. populatePlayers then inflates one tile per selected player and places it in a
 * role row picked from sport-specific role codes, which onViewCreated sets from
 * ApiConfig.statusMessage; in some modes larger role groups are split over two rows. Tile colours
 * and two counters show how many picks come from each side, and captain and vice-captain tiles
 * show multiplied points.
 */
package app.league;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.AppHelper;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own click listener and as the ResponseListener for the players request, so the
 * reply reaches onResponse with the request id 1 used in onCreateView.
 */
public class PreviewFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public RelativeLayout kabaddiLayout;
    public ScrollView cricketLayout;
    /**
     * Every player from the last players response, cleared and refilled on each response with id
     * 1.
     */
    public final ArrayList<Players> allPlayers = new ArrayList<>();
    /**
     * Role rows: defenderLayout, allRounderLayout and raiderLayout serve Kabaddi and the rest
     * serve the four-row sports; each row whose name has a 2 receives the overflow of its partner.
     */
    public LinearLayout wicketKeeperLayout, defenderLayout, wicketKeeper2Layout,
            allRounderLayout, batsmenLayout, batsmen2Layout, bowlersLayout,
            bowlers2Layout, raiderLayout, allRoundersLayout, allRounders2Layout;
    /**
     * team1ScoreView and team2ScoreView show how many selected players belong to each side, not
     * match scores.
     */
    public TextView team1ScoreView, teamNameView, team1NameView, team2NameView, team2ScoreView, totalPointsView;
    public URI imageUri;
    public MyTeam team;
    public String source = "";
    /**
     * The players named in team.playerIds, kept in that id list's order, which is also the order
     * in which tiles are appended to their rows.
     */
    public final ArrayList<Players> selectedPlayers = new ArrayList<>();
    /**
     * Per-role totals among the selected players, filled in onResponse; the two-row split in
     * populatePlayers reads them to decide where the overflow starts.
     */
    public int batCount = 0;
    public int arCount = 0;
    public int bowlCount = 0;
    public int wkCount = 0;

    /**
     * Running count of tiles already placed per role during populatePlayers, compared against the
     * totals above.
     */
    public int batSlotCount = 0;
    public int arSlotCount = 0;
    public int bowlSlotCount = 0;
    public int wkSlotCount = 0;
    /**
     * Role codes matched against each player's nickname; they start with the Cricket codes and
     * onViewCreated replaces them per sport.
     */
    public String batRole = "BAT";
    public String arRole = "AR";
    public String bowlRole = "BOWL";
    public String wkRole = "WK";

    /**
     * Tiles counted as the user's side (team1ShortName) versus every other tile, incremented while
     * tiles are built.
     */
    public int ownTeamCount = 0;
    public int opponentCount = 0;

    /**
     * Packs the team as a Serializable under describable_key and the caller tag under from.
     * onCreate and onResponse both read these back, and the tag controls which match id is
     * requested, whether the edit icon shows and which row layout mode applies.
     */
    public static PreviewFragment newInstance(MyTeam myTeam, String from) {
        Bundle b = new Bundle();
        PreviewFragment f = new PreviewFragment();
        b.putSerializable("describable_key", myTeam);
        b.putString("from", from);
        f.setArguments(b);
        return f;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here is swallowed, leaving team and source at their field defaults.
        try {
            team = (MyTeam) getArguments().getSerializable("describable_key");
            source = getArguments().getString("from");
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // team must already hold a value here, because its short names and team name are written
        // straight into the header.
        View rootView = inflater.inflate(R.layout.fragment_preview, parent, false);
        team2ScoreView = (TextView) rootView.findViewById(R.id.team2Score);

        team1NameView = (TextView) rootView.findViewById(R.id.team1Name);
        team1ScoreView = (TextView) rootView.findViewById(R.id.team1Score);
        teamNameView = (TextView) rootView.findViewById(R.id.teamName);
        team2NameView = (TextView) rootView.findViewById(R.id.team2Name);
        kabaddiLayout = (RelativeLayout) rootView.findViewById(R.id.kabaddi_layout);
        cricketLayout = (ScrollView) rootView.findViewById(R.id.cricket_layout);



        team2NameView.setText(team.team2ShortName);
        team1NameView.setText(team.team1ShortName);
        teamNameView.setText(team.teamName);


        // Builds a query such as match_id=55&user_id=9. Only the ViewJoinTeamsFragment caller uses
        // the team's own match id; every other caller uses MainActivity.lastSearchText.
        StringBuilder re = new StringBuilder();
        if (source.equalsIgnoreCase("ViewJoinTeamsFragment")) {
            re.append("match_id=").append(team.matchId);
        } else {
            re.append("match_id=").append(MainActivity.lastSearchText);
        }
        re.append("&user_id=");
        Profile.getInstance().getClass();
        re.append(AppHelper.getString("user_id"));

        // onResponse checks for request id 1. Tiles can only be built after this reply arrives,
        // because selectedPlayers is filled there.
        new ApiHelper(requireActivity(), "players_v5.php?" + re.toString(), 1, "", true, this).execute();
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.preview_rl_background);
        // Only Kabaddi gets its own background; Cricket, Football and every other value end up
        // with the ground image.
        if(!ApiConfig.statusMessage.equals("Cricket") && !ApiConfig.statusMessage.equals("Football")){
            if(ApiConfig.statusMessage.equals("Kabaddi")){
                relativeLayout.setBackgroundResource(R.drawable.kabaddi_preview);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.ground);
            }
        }else {
            relativeLayout.setBackgroundResource(R.drawable.ground);
        }
        ImageView previewTvClose = (ImageView) view.findViewById(R.id.preview_tv_close);
        // The close and edit images are wired to separate listener objects, each given this
        // fragment.
        previewTvClose.setOnClickListener(new BackPressClickListener(this));
        ImageView editTeam= (ImageView)view.findViewById(R.id.preview_tv_edit);
        editTeam.setOnClickListener(new PreviewEditTeamListener(this));
        TextView previewTvTimeLine = (TextView) view.findViewById(R.id.preview_tv_team_name);
        previewTvTimeLine.setText("" + team.teamName);
        totalPointsView = (TextView) view.findViewById(R.id.preview_tv_total_points);
        // team.points is parsed as a number: "42" shows "Total Points: 42.0", while a value below
        // 1, such as "0.5", or one that fails to parse hides the label.
        try{
            double credit=Double.valueOf(team.points);
            totalPointsView.setText("Total Points: "+credit);
            if(credit<1){
                totalPointsView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            totalPointsView.setVisibility(View.GONE);
        }

        //---- for Kabaddi
        defenderLayout = (LinearLayout)view.findViewById(R.id.llDefender);
        allRounderLayout = (LinearLayout)view.findViewById(R.id.llArRounder);
        raiderLayout = (LinearLayout)view.findViewById(R.id.llRaider);

        //---- for Cricket
        wicketKeeperLayout = (LinearLayout) view.findViewById(R.id.preview_ll_wicket_keeper);
        wicketKeeper2Layout = (LinearLayout) view.findViewById(R.id.preview_ll_wicket_keeper2);
        allRoundersLayout = (LinearLayout) view.findViewById(R.id.preview_ll_all_rounders);
        allRounders2Layout = (LinearLayout) view.findViewById(R.id.preview_ll_all_rounders2);
        batsmen2Layout = (LinearLayout) view.findViewById(R.id.preview_ll_batsmen2);
        batsmenLayout = (LinearLayout) view.findViewById(R.id.preview_ll_batsmen);
        bowlersLayout = (LinearLayout) view.findViewById(R.id.preview_ll_bowlers);
        bowlers2Layout = (LinearLayout) view.findViewById(R.id.preview_ll_bowlers2);

        // INVISIBLE rather than GONE keeps the edit icon's space, so the header does not shift for
        // these two callers.
        if (source.equalsIgnoreCase("ViewJoinTeamsFragment")||source.equalsIgnoreCase("CreateTeam")) {
            editTeam.setVisibility(View.INVISIBLE);
        }

        TextView wk_txt=(TextView)view.findViewById(R.id.textview_preview_wk);
        TextView bat_txt=(TextView)view.findViewById(R.id.textview_preview_bat);
        TextView ar_txt=(TextView)view.findViewById(R.id.textview_preview_ar);
        TextView bowl_txt=(TextView)view.findViewById(R.id.textview_preview_bowl);
        TextView center_txt=(TextView)view.findViewById(R.id.textview_preview_center);

        // Each branch maps the four generic role slots to the sport's position codes and renames
        // the section headings. Kabaddi uses three slots, so bowlRole keeps its earlier value and
        // the fourth heading is hidden. A sport matching no branch keeps the Cricket codes and the
        // layout's own headings.
        if (ApiConfig.statusMessage.equals("Cricket")){
            wkRole = "WK";
            batRole = "BAT";
            arRole = "AR";
            bowlRole = "BOWL";

            wk_txt.setText("Wicket- Keeper");
            bat_txt.setText("Batsmen");
            ar_txt.setText("All - Rounders");
            bowl_txt.setText("Bowlers");
        } else if (ApiConfig.statusMessage.equals("Football")){
            wkRole = "GK";
            batRole = "DEF";
            arRole = "MID";
            bowlRole = "ST";

            wk_txt.setText("Goal - Keeper");
            bat_txt.setText("Defender");
            ar_txt.setText("Mid - Fielder");
            bowl_txt.setText("Forward");
        } else if (ApiConfig.statusMessage.equals("Basketball")){
            wkRole = "PG";
            batRole = "SG";
            arRole = "SF";
            bowlRole = "PF";

            wk_txt.setText("Point Guard");
            bat_txt.setText("Shooting Guard");
            ar_txt.setText("Small Forward");
            bowl_txt.setText("Point Forward");
            center_txt.setText("Center");
            center_txt.setVisibility(View.VISIBLE);
        } else if (ApiConfig.statusMessage.equals("Kabaddi")){
            wkRole = "DEF";
            batRole = "AR";
            arRole = "RAI";

            wk_txt.setText("Defender");
            bat_txt.setText("Allrounder");
            ar_txt.setText("Raider");
            bowl_txt.setVisibility(View.GONE);
        }

        // If the players response has not arrived yet, selectedPlayers is empty, so the loop is
        // skipped and only the two count views are set; onResponse calls this again once the team
        // is matched.
        populatePlayers();

    }


    /**
     * Builds one tile per selected player, places it by sport and role, and then writes the side
     * counters. It appends to the role rows and increments the side and slot counters rather than
     * rebuilding them.
     */
    public final void populatePlayers() {
        for (int i = 0; i < selectedPlayers.size(); i++) {
            Players players = selectedPlayers.get(i);

            LayoutInflater inflater = requireActivity().getLayoutInflater();

            View rowView = inflater.inflate(R.layout.view_preview_item, null);
            // Full size with weight 1, so tiles in one role row share its space equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);
            rowView.setLayoutParams(lp);

            ImageView imageView = (ImageView) rowView.findViewById(R.id.view_preview_image);
            // A missing photo becomes the empty string, which makes the URL constructor below
            // throw; the catch then sets the default image as the view background.
            if (players.photo.equalsIgnoreCase("null") || players.photo == null) {
                players.photo = "";
            }
            try {
                imageUri = new URL(players.photo).toURI();
                // Glide shows the default image while loading and again if loading fails.
                Glide.with(requireActivity())
                        .load(imageUri.toString())
                        .error(R.drawable.user_default)
                        .placeholder(R.drawable.user_default)
                        .into(imageView);
            } catch (Exception w) {
                imageView.setBackgroundResource(R.drawable.user_default);
            }

            TextView textViewtop = (TextView) rowView.findViewById(R.id.view_preview_text);

            TextView pointsTextView = (TextView) rowView.findViewById(com.appsflyer.R.id.text);
            // Only Cricket shows the playing badge. Once the match lineup status is "1", a rank
            // (filled from is_playing in onResponse) of 1 marks a playing pick and any other value
            // a non-playing one; before that the badge is hidden. Other sports leave it as
            // inflated.
            if (ApiConfig.statusMessage.equals("Cricket")) {
                if (MainActivity.selectedMatch.lineupStatus.equalsIgnoreCase("1")) {
                    if (players.rank == 1) {
                        pointsTextView.setBackgroundResource(R.drawable.playing_layout);
                    } else {
                        pointsTextView.setBackgroundResource(R.drawable.playing_not_layout);
                    }
                } else {
                    pointsTextView.setVisibility(View.GONE);
                }
            }
            String txt1 = players.name;
            LinearLayout mainLayout=(LinearLayout)rowView.findViewById(R.id.mainlayot);

            textViewtop.setText(txt1);
            // Only an exact, case-insensitive match with team1ShortName counts as the user's side.
            // Every other player, including one with an empty displayName, is counted as the
            // opponent.
            if (team.team1ShortName.equalsIgnoreCase(players.displayName)) {
                ownTeamCount++;
                mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
                textViewtop.setBackgroundColor(getResources().getColor(R.color.white));
                textViewtop.setTextColor(getResources().getColor(R.color.black));
            } else {
                opponentCount++;
                mainLayout.setBackgroundColor(getResources().getColor(R.color.black));
                textViewtop.setBackgroundColor(getResources().getColor(R.color.black));
                textViewtop.setTextColor(getResources().getColor(R.color.white));
            }
            TextView textViewBottom = (TextView) rowView.findViewById(R.id.view_preview_tv_select_captain);
            // Shown points come from price, doubled for the captain and multiplied by 1.5 for the
            // vice-captain, so a price of 40 shows 80.0 or 60.0. The captain test runs first, so
            // an id matching both roles gets the C mark.
            double points = Double.valueOf(players.price);
            if (team.captainId.equalsIgnoreCase(players.id)) {
                textViewBottom.setVisibility(View.VISIBLE);
                textViewBottom.setText("C");
                points = Double.valueOf(players.price) * 2;
            } else if (team.viceCaptainId.equalsIgnoreCase(players.id)) {
                textViewBottom.setVisibility(View.VISIBLE);
                textViewBottom.setText("VC");
                points = Double.valueOf(players.price) * 1.5;
            }  else {
                textViewBottom.setVisibility(View.GONE);
            }

            // Fallback row in case no branch below reassigns it.
            LinearLayout linearLayout = wicketKeeperLayout;
            TextView textViewPoints = (TextView) rowView.findViewById(R.id.view_preview_points);
            // Before the match starts, the tile shows credits (CR:) from weight; after that it
            // shows the computed points.
            if (MainActivity.selectedMatch.matchStatus.equalsIgnoreCase("UPCOMING")) {
                textViewPoints.setText("CR:" + players.weight);
            } else {
                textViewPoints.setText("PTS:" + points);
            }

            // Cricket, Football and Basketball place rows in the four role rows whose headings
            // were set above; Kabaddi has its own. For any other sport the row is not added.
            if(ApiConfig.statusMessage.equalsIgnoreCase("Cricket") || ApiConfig.statusMessage.equalsIgnoreCase("Football") || ApiConfig.statusMessage.equalsIgnoreCase("Basketball")){
                kabaddiLayout.setVisibility(View.GONE);
                cricketLayout.setVisibility(View.VISIBLE);

                // For the contestview caller, ContestViewActivity.itemCount decides whether the
                // two-row layout applies; other callers use NewLeagueActivity.inningsType. In both
                // cases the value "10" turns it on.
                if (source.equalsIgnoreCase("contestview")) {
                    if (!ContestViewActivity.itemCount.equalsIgnoreCase("10")) {
                        if (players.nickname.equalsIgnoreCase(wkRole)) {
                            linearLayout = wicketKeeperLayout;
                        }  else if (players.nickname.equalsIgnoreCase(arRole)) {
                            linearLayout = allRoundersLayout;
                        } else if (players.nickname.equalsIgnoreCase(batRole)) {
                            linearLayout = batsmenLayout;
                        } else {
                            linearLayout = bowlersLayout;
                        }
                    } else {
                        // larger role groups overflow into a second row
                        if (players.nickname.equalsIgnoreCase(wkRole)) {
                            wkSlotCount++;
                            // Split rule, shared by all four roles. With exactly 8 players of a
                            // role, the fifth onward goes to the second row (4 + 4). With 5 to 7,
                            // or more than 8, the fourth onward does, so 5 gives 3 + 2, 7 gives 3
                            // + 4 and 9 gives 3 + 6. With 4 or fewer, all stay in the first row.
                            if (wkCount == 8 ? wkSlotCount > 4 && wkCount > 7 : wkSlotCount > 3 && wkCount > 4) {
                                linearLayout = wicketKeeper2Layout;
                            } else {
                                linearLayout = wicketKeeperLayout;
                            }
                        } else if (players.nickname.equalsIgnoreCase(arRole)) {
                            arSlotCount++;
                            if (arCount == 8 ? arSlotCount > 4 && arCount > 7 : arSlotCount > 3 && arCount > 4) {
                                linearLayout = allRounders2Layout;
                            } else {
                                linearLayout = allRoundersLayout;
                            }
                        } else if (players.nickname.equalsIgnoreCase(batRole)) {
                            batSlotCount++;
                            if (batCount == 8 ? batSlotCount > 4 && batCount > 7 : batSlotCount > 3 && batCount > 4) {
                                linearLayout = batsmen2Layout;
                            } else {
                                linearLayout = batsmenLayout;
                            }
                        } else {
                            // Any role matching none of the three codes above lands here, while
                            // bowlCount counts only exact bowlRole matches, so the split is judged
                            // against that narrower total.
                            bowlSlotCount++;
                            if (bowlCount == 8 ? bowlSlotCount > 4 && bowlCount > 7 : bowlSlotCount > 3 && bowlCount > 4) {
                                linearLayout = bowlers2Layout;
                            } else {
                                linearLayout = bowlersLayout;
                            }
                        }
                    }
                } else if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                    if (players.nickname.equalsIgnoreCase(wkRole)) {
                        wkSlotCount++;
                        if (wkCount == 8 ? wkSlotCount > 4 && wkCount > 7 : wkSlotCount > 3 && wkCount > 4) {
                            linearLayout = wicketKeeper2Layout;
                        } else {
                            linearLayout = wicketKeeperLayout;
                        }
                    } else if (players.nickname.equalsIgnoreCase(arRole)) {
                        arSlotCount++;
                        if (arCount == 8 ? arSlotCount > 4 && arCount > 7 : arSlotCount > 3 && arCount > 4) {
                            linearLayout = allRounders2Layout;
                        } else {
                            linearLayout = allRoundersLayout;
                        }
                    } else if (players.nickname.equalsIgnoreCase(batRole)) {
                        batSlotCount++;
                        if (batCount == 8 ? batSlotCount > 4 && batCount > 7 : batSlotCount > 3 && batCount > 4) {
                            linearLayout = batsmen2Layout;
                        } else {
                            linearLayout = batsmenLayout;
                        }
                    } else {
                        bowlSlotCount++;
                        if (bowlCount == 8 ? bowlSlotCount > 4 && bowlCount > 7 : bowlSlotCount > 3 && bowlCount > 4) {
                            linearLayout = bowlers2Layout;
                        } else {
                            linearLayout = bowlersLayout;
                        }
                    }
                } else {
                    // Single-row placement with one row per role; roles matching no code go to the
                    // bowlers row.
                    if (players.nickname.equalsIgnoreCase(wkRole)) {
                        linearLayout = wicketKeeperLayout;
                    } else if (players.nickname.equalsIgnoreCase(arRole)) {
                        linearLayout = allRoundersLayout;
                    } else if (players.nickname.equalsIgnoreCase(batRole)) {
                        linearLayout = batsmenLayout;
                    } else {
                        linearLayout = bowlersLayout;
                    }
                }
                // In these three sports, every tile is added once, to the row picked above.
                linearLayout.addView(rowView);
            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")){
                kabaddiLayout.setVisibility(View.VISIBLE);
                cricketLayout.setVisibility(View.GONE);

                // Kabaddi codes: wkRole (DEF) goes to the defender row, arRole (RAI) to raiders
                // and batRole (AR) to all-rounders. A player with any other role gets no tile,
                // though it was already counted toward a side above.
                if (players.nickname.equalsIgnoreCase(wkRole)) {
                    linearLayout = defenderLayout;
                    linearLayout.addView(rowView);
                } else if (players.nickname.equalsIgnoreCase(arRole)) {
                    linearLayout = raiderLayout;
                    linearLayout.addView(rowView);
                } else if (players.nickname.equalsIgnoreCase(batRole)) {
                    linearLayout = allRounderLayout;
                    linearLayout.addView(rowView);
                }
            }
        }
        // Written once after the loop, so both views show the totals after every tile in this call
        // has been counted.
        team1ScoreView.setText("" + ownTeamCount);
        team2ScoreView.setText("" + opponentCount);
    }

    @Override
    public void onClick(View v) {
        // Close goes back through the activity. Edit first pops the top back-stack entry when
        // there is one, then opens the team editor with isUpdate 1 and the current team, using
        // request code 104.
        switch (v.getId()) {
            case R.id.preview_tv_close:
                requireActivity().onBackPressed();
                break;
            case R.id.preview_tv_edit:
                if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
                Intent intent = new Intent(requireActivity(), CreateTeamNewAcitvity.class);
                intent.putExtra("isUpdate", 1);
                intent.putExtra("myTeam", team);
                startActivityForResult(intent, 104, null);
                break;
        }
    }


    @Override
    public final void onResponse(JSONObject response, int id) {

        try {
            // Only the players request (id 1) is handled; any other id is ignored.
            if (id == 1) {
                JSONArray jsonArray = response.getJSONArray("players");

                allPlayers.clear();
                // Each field is read with a throwing getter. A missing key (including modified,
                // whose value is discarded) or a non-numeric points or select_percent string
                // aborts the parse in the outer catch, leaving allPlayers partly filled and
                // skipping populatePlayers.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String result = jsonObject.getString("p_id");
                    String result1 = jsonObject.getString("name");
                    Double result2 = jsonObject.getDouble("credit");
                    String result3 = jsonObject.getString("points");
                    String result4 = jsonObject.getString("photo");
                    String playingRole = jsonObject.getString("playing_role");
                    String result6 = jsonObject.getString("battingStyle");
                    String result7 = jsonObject.getString("bowlingStyle");
                    String result8 = jsonObject.getString("born");
                    String teamShortName = jsonObject.getString("team_short_name");
                    jsonObject.getString("modified");
                    String status = jsonObject.getString("status");
                    int isPalying = jsonObject.getInt("is_playing");
                    String selectpercent = jsonObject.getString("select_percent");
                    String last_match_play = jsonObject.getString("last_match_play");

                    Players pl = new Players(result, result1, result2, Double.parseDouble(result3), result4, playingRole, result6, result7, result8, teamShortName, status);
                    // Extra fields go into reused slots: score holds select_percent, rank holds
                    // is_playing (read by the Cricket badge) and role holds last_match_play.
                    pl.score = Double.parseDouble(selectpercent);
                    pl.rank = isPalying;
                    pl.role = last_match_play;
                    allPlayers.add(pl);
                }
                selectedPlayers.clear();

                try {
                    // Re-reads the team and caller tag from the arguments before matching ids.
                    team = (MyTeam) getArguments().getSerializable("describable_key");
                    source = getArguments().getString("from");
                    // Ids are matched as exact strings in id-list order, so for "12,7,30" the
                    // tiles come in the order 12, 7, 30. An id listed twice, or matching two
                    // players, adds a player more than once, and an id with spaces around it
                    // matches nothing.
                    String[] selectedIds = team.playerIds.split(",");
                    for (int j = 0; j < selectedIds.length; j++) {
                        String playerId = selectedIds[j];
                        for (int k = 0; k < allPlayers.size(); k++) {
                            Players player = allPlayers.get(k);
                            if (playerId.equals(player.id)) {
                                // Role counting compares against the sport-specific role codes set
                                // in onViewCreated. A response handled before onViewCreated runs would count with the
                                // Cricket defaults. Players whose role matches none of the four
                                // codes are added but not counted.
                                if (player.nickname.equalsIgnoreCase(batRole)) {
                                    batCount++;
                                } else if (player.nickname.equalsIgnoreCase(arRole)) {
                                    arCount++;
                                } else if (player.nickname.equalsIgnoreCase(bowlRole)) {
                                    bowlCount++;
                                } else if (player.nickname.equalsIgnoreCase(wkRole)) {
                                    wkCount++;
                                }
                                selectedPlayers.add(player);
                            }
                        }
                    }

                } catch (Exception e) {
                }

                // Runs even when the matching step failed, using whatever was selected before the
                // failure.
                populatePlayers();
            }

        } catch (Exception e) {
            String t = e.toString();
        }
    }

}
