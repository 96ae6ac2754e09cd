/*
 * Lets the user pick one or more of their saved teams for a contest, or create another one, and
 * returns the choice to the calling screen. onCreate reads the contest extras, fills the match
 * header from MainActivity.selectedMatch and requests the user's teams with request code 1.
 * onResponse fills the players list first and then the myTeams list, because countTeamPlayers
 * looks up each team's players in that players list. bindItem renders each row, row listeners
 * update selection flags that updateSelectionState counts, and onClick either opens team creation
 * or finishes with the selected team ids. A new team from the create screen comes back through
 * onActivityResult, which returns at once or reloads the list.
 */
package com.pelrorex.vijayibhawa.activity;


import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.listeners.TeamSelectionCreateTeamListener;
import app.listeners.EditTeamListener;
import app.listeners.FinishClickListener;
import app.listeners.SelectAllTeamsListener;
import app.listeners.TeamCheckboxListener;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.ui.TaggedHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.events.ObservableSubject;
import app.observers.ResultObserver;

public class TeamSelectionActivity extends AppCompatActivity implements ItemBinder, View.OnClickListener, ResponseListener {
    /**
     * Rows are bound by this activity through the ItemBinder callback, so bindItem reads from
     * myTeams by position.
     */
    public RecyclerView teamsRecyclerView;
    public TextView startDateTimeText, teamCountText;
    public Button createTeamButton;
    public RecyclerItemAdapter adapter;
    /**
     * matchId falls back to MainActivity.lastSearchText when the intent has no match_id; leagueId,
     * contestType and slabId come straight from the intent and may be null.
     */
    public String matchId = "", leagueId, contestType = "", slabId = "";
    /**
     * Set only when maxCount is above 1, which is also when the select-all row is shown.
     */
    public boolean multiSelect = false;
    /**
     * Upper bound on how many teams updateSelectionState counts as selected; the intent default is
     * 1, meaning single selection.
     */
    public int maxCount = 0;
    public LinearLayout checkboxLayout;
    /**
     * Comma-joined results built in onClick and sent back in the result intent as team_id and
     * team_name.
     */
    public String selectedTeamIds = "", selectedTeamNames = "";
    public CheckBox selectAllCheckBox;
    /**
     * teamEligible is set by updateSelectionState once the selection count has reached maxCount
     * before the last team was checked.
     */
    public Boolean allSelected = false, teamEligible = false;
    /**
     * Backing list of the adapter; onResponse clears and refills it, so rows must be refreshed
     * with notifyDataSetChanged after any change.
     */
    public final ArrayList<MyTeam> myTeams = new ArrayList<>();
    /**
     * Holds the observer subscribed in onCreate so onDestroy can dispose it together with the
     * activity.
     */
    public final CompositeDisposable disposables;
    /**
     * Match players from the last response; countTeamPlayers reads it to split each team's players
     * by side, so it must be filled before the teams are parsed.
     */
    public final ArrayList<Players> players = new ArrayList<>();
    public LinearLayout showLayout;


    /**
     * The disposable container is final, so it is created here rather than in onCreate.
     */
    public TeamSelectionActivity() {
        disposables = new CompositeDisposable();
    }
    /**
     * Mirror of the count shown in teamCountText, updated only by updateSelectionState.
     */
    public int selectedCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_selection);
        contestType = getIntent().getStringExtra("type");
        slabId = getIntent().getStringExtra("slab_id");
        leagueId = getIntent().getStringExtra("league_id");
        // A missing max_count means 1, which keeps single-selection mode and leaves the select-all
        // row hidden.
        maxCount = getIntent().getIntExtra("max_count", 1);
        startDateTimeText = (TextView) findViewById(R.id.view_list_tv_start_date_time);
        ImageView imageView = (ImageView) findViewById(R.id.imgBackButton);
        checkboxLayout = (LinearLayout) findViewById(R.id.checkboxLay);
        selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox);
        showLayout = (LinearLayout) findViewById(R.id.showLayout);
        // The shared target held by TaggedHolder is cast to ObservableSubject; the observer only
        // logs each value with its thread name.
        ObservableSubject observable = (ObservableSubject) TaggedHolder.getInstance().target;
        ResultObserver observer = new ResultObserver(value ->
                Log.e("Team Selection", " Thread " + Thread.currentThread().getName() + " Val " + value));
        observable.subscribe(observer);
        // Adding the observer here ties its lifetime to the activity through the dispose call in
        // onDestroy.
        disposables.add(observer);
        imageView.setOnClickListener(new FinishClickListener(this));

        CircleImageView circleImageView1 = (CircleImageView) findViewById(R.id.img_team1);
        CircleImageView circleImageView2 = (CircleImageView) findViewById(R.id.img_team2);


        TextView teams_name = (TextView) findViewById(R.id.teams_name1);
        // Each header name and logo is set only when the selected match has that value, so the
        // layout defaults stay otherwise.
        if (MainActivity.selectedMatch.team1ShortName != null)
            teams_name.setText(MainActivity.selectedMatch.team1ShortName);

        TextView teams_name2 = (TextView) findViewById(R.id.teams_name2);
        if (MainActivity.selectedMatch.team2ShortName != null)
            teams_name2.setText(MainActivity.selectedMatch.team2ShortName);


        if (MainActivity.selectedMatch.team1LogoUrl != null)
            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(MainActivity.selectedMatch.team1LogoUrl)
                    .error(R.drawable.error)).placeholder(R.drawable.place_holder_icon)).into(circleImageView1);

        if (MainActivity.selectedMatch.team2LogoUrl != null)
            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(MainActivity.selectedMatch.team2LogoUrl)
                    .error(R.drawable.error)).placeholder(R.drawable.place_holder_icon)).into(circleImageView2);

        // Hidden by default, then shown again below only in multi-select mode.
        checkboxLayout.setVisibility(View.GONE);


        teamCountText = (TextView) findViewById(R.id.textcount);

        if (maxCount > 1) {
            multiSelect = true;
            checkboxLayout.setVisibility(View.VISIBLE);
        }
        // Tapping select-all goes to SelectAllTeamsListener, which receives this activity.
        selectAllCheckBox.setOnClickListener(new SelectAllTeamsListener(this));

        matchId = getIntent().hasExtra("match_id") ? getIntent().getStringExtra("match_id") : MainActivity.lastSearchText;
        teamsRecyclerView = findViewById(R.id.fragment_select_team_recycle_view);
        // The adapter wraps myTeams directly, so clearing or adding to that list changes what the
        // adapter shows.
        adapter = new RecyclerItemAdapter(myTeams, R.layout.view_list_myteam, this, 1);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        teamsRecyclerView.setLayoutManager(layoutManager2);
        teamsRecyclerView.setHasFixedSize(true);
        teamsRecyclerView.setAdapter(adapter);
        createTeamButton = findViewById(R.id.activity_my_team_btn_create_team);

        createTeamButton.setOnClickListener(this);
        Profile.getInstance();
        // innings_type is TEAM_TYPE_TEN_ONE when NewLeagueActivity.inningsType equals 10 ignoring
        // case, and TEAM_TYPE_SEVEN_FOUR for any other value.
        String params = "match_id=" + matchId + "&user_id=" + AppHelper.getStoredValue("user_id") + "&league_id=" + leagueId
                + (NewLeagueActivity.inningsType.equalsIgnoreCase("10") ? "&innings_type=TEAM_TYPE_TEN_ONE" : "&innings_type=TEAM_TYPE_SEVEN_FOUR");
        // Request code 1 is what onResponse checks before parsing; this activity is also the
        // listener that receives the response.
        new ApiHelper(this, "get_teams_v5.php?" + params, 1, "", true, this).execute();

    }

    @Override
    protected void onDestroy() {
        // Disposing before the superclass call stops the logging observer from receiving values
        // after the screen is gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void onResponse(JSONObject result, int teamVal) {

        // Only code 1 is parsed; for any other code the list is left as it is and only refreshed.
        if (teamVal == 1) {
            JSONArray jsonArray;
            try {
                // myTeams is cleared before parsing, so a failure partway leaves only the teams
                // parsed so far.
                myTeams.clear();
                jsonArray = result.getJSONArray("players");
                try {
                    // Players are parsed before teams because countTeamPlayers, called for each
                    // team below, searches this list.
                    players.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject playerData = jsonArray.getJSONObject(i);
                        String player_id = playerData.getString("p_id");
                        String p_name = playerData.getString("name");
                        double point = playerData.getDouble("credit");
                        String points = playerData.getString("points");
                        String logo = playerData.getString("photo");
                        String role = playerData.getString("playing_role");
                        String battingStyle = playerData.getString("battingStyle");
                        String bowlingStyle = playerData.getString("bowlingStyle");
                        String place = playerData.getString("born");
                        String country = playerData.getString("country");
                        // The modified field is read but not stored; getString still throws if the
                        // key is absent, which ends parsing.
                        playerData.getString("modified");
                        String status = playerData.getString("status");
                        String team_name = playerData.getString("team_short_name");

                        // points arrives as a string and is parsed to a double; a non-numeric
                        // value throws and is swallowed by the catch below.
                        Players players1 = new Players(player_id, p_name, point, Double.parseDouble(points), logo, role, battingStyle, bowlingStyle, place, country, status);
                        players1.team = team_name;
                        players.add(players1);

                    }

                    jsonArray = result.getJSONArray("teams");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject singleTeam = jsonArray.getJSONObject(i);
                        int id = singleTeam.getInt("id");
                        String match_id = singleTeam.getString("match_id");
                        String user_id = singleTeam.getString("user_id");
                        String created = singleTeam.getString("created");
                        String team_name = singleTeam.getString("team_name");
                        String player_id = singleTeam.getString("player_id");
                        String cap_id = singleTeam.getString("cap_id");
                        String captain = singleTeam.getString("captain");
                        String vice_cap_id = singleTeam.getString("vice_cap_id");
                        String vice_captain = singleTeam.getString("vice_captain");
                        // status is read but not kept, so a missing key still aborts the loop.
                        singleTeam.getString("status");
                        String wk = singleTeam.getString("wk");
                        String bat = singleTeam.getString("bat");
                        String ar = singleTeam.getString("ar");
                        String bowl = singleTeam.getString("bowl");
                        double point = singleTeam.getDouble("credit");
                        String team1 = singleTeam.getString("team1_short_name");
                        String team2 = singleTeam.getString("team2_short_name");
                        // is_exists becomes MyTeam.exists; such teams have no checkbox and are
                        // left out of the selection and the returned ids.
                        boolean isTeamSelectable = singleTeam.getBoolean("is_exists");

                        MyTeam myTeam = new MyTeam(id, match_id, user_id, created, team_name, player_id, captain,
                                vice_captain, wk, bat, ar, bowl, point, "0", "0", "", isTeamSelectable);
                        myTeam.team1ShortName = team1;
                        myTeam.team2ShortName = team2;
                        myTeam.captainId = cap_id;
                        myTeam.viceCaptainId = vice_cap_id;
                        myTeam.selected = false;
                        myTeam.team1Count = "0";
                        myTeam.team2Count = "0";
                        // Called after the short names are set, since the count compares each
                        // player's team with them.
                        countTeamPlayers(myTeam);
                        myTeams.add(myTeam);

                    }
                    int newTeamCount = myTeams.size();
                    // Eleven teams hides the create button. For 1 to 10 teams the shown number is
                    // one above the current count, for example 3 teams gives "Create Team 4".
                    if (myTeams.size() == 11) {
                        createTeamButton.setVisibility(View.GONE);
                    } else if (newTeamCount > 0) {
                        createTeamButton.setVisibility(View.VISIBLE);
                        newTeamCount++;
                        createTeamButton.setText("Join Contest");
                        createTeamButton.setText("Create Team " + newTeamCount);
                    }
                    // Stops at the first team not already in the contest: select-all is cleared
                    // and the label becomes Join Contest. If every team exists, select-all is
                    // checked and the Create Team label stays.
                    for (int i = 0; i < myTeams.size(); i++) {
                        if (myTeams.get(i).exists) {
                            selectAllCheckBox.setChecked(true);
                            allSelected = true;
                            createTeamButton.setText("Create Team " + newTeamCount);
                        } else {
                            selectAllCheckBox.setChecked(false);
                            createTeamButton.setText("Join Contest");
                            allSelected = false;
                            break;
                        }
                    }

                    // Final visibility: with eleven teams, both views hide only when every team
                    // already exists. For 1 to 10 teams, the label is forced back to Join Contest,
                    // so onClick treats the button as a join.
                    if (myTeams.size() == 11) {
                        if (allSelected) {
                            createTeamButton.setVisibility(View.GONE);
                            showLayout.setVisibility(View.GONE);
                        } else {
                            createTeamButton.setVisibility(View.VISIBLE);
                            showLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (newTeamCount > 0) {
                        createTeamButton.setVisibility(View.VISIBLE);
                        createTeamButton.setText("Join Contest");
                        showLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e1) {
                }
            } catch (Exception e) {
            }
        }
        // Runs for every response code, so the rows always reflect the current state of myTeams.
        adapter.notifyDataSetChanged();

    }

    /**
     * Counts how many of a team's players belong to each side. Each comma-separated id is matched
     * against players ignoring case, and the player's team is compared with the team's two short
     * names. For example, ids 5,9,12 with players 5 and 9 on team1 and 12 on team2 give team1Count
     * "2" and team2Count "1". A player whose team matches neither side is not counted.
     */
    public final void countTeamPlayers(MyTeam myTeam) {
        String[] keyPlayer = myTeam.playerIds.split(",");
        for (int j = 0; j < keyPlayer.length; j++) {
            String keyPlayerId = keyPlayer[j].toString();
            for (int i = 0; i < players.size(); i++) {
                if (keyPlayerId.equalsIgnoreCase(players.get(i).id)) {
                    if (myTeam.team1ShortName.equalsIgnoreCase(players.get(i).team)) {
                        myTeam.team1Count = String.valueOf(Integer.parseInt(myTeam.team1Count) + 1);
                    } else if (myTeam.team2ShortName.equalsIgnoreCase(players.get(i).team)) {
                        myTeam.team2Count = String.valueOf(Integer.parseInt(myTeam.team2Count) + 1);
                    }
                }
            }
        }
    }

    @Override
    public final void bindItem(final View view, final List list, final int position, int total) {
        MyTeam myTeam = myTeams.get(position);

        TextView teamName = view.findViewById(R.id.view_list_tv_team_name);
        TextView cap = view.findViewById(R.id.view_list_tv_captain_name);
        TextView vCap = view.findViewById(R.id.view_list_tv_vice_captain_name);
        TextView txt_wk = view.findViewById(R.id.txt_wk);

        // Role counts come from MyTeam's role getters; the kabaddi labels further down reuse the
        // bowler, wicketkeeper and batsman counts.
        txt_wk.setText("" + myTeam.getWicketKeepers().size());
        TextView txt_bat = view.findViewById(R.id.view_list_tv_bat);
        txt_bat.setText("" + myTeam.getBatsmen().size());

        TextView txtView_list_tv_all_rounder = view.findViewById(R.id.view_list_tv_all_rounder);
        txtView_list_tv_all_rounder.setText("" + myTeam.getAllRounders().size());

        TextView txtView_list_tv_bowl = view.findViewById(R.id.view_list_tv_bowl);

        txtView_list_tv_bowl.setText("" + myTeam.getBowlers().size());

        teamName.setText(myTeam.teamName + "");
        cap.setText(myTeam.captainName + "");
        vCap.setText(myTeam.viceCaptainName + "");

        LinearLayout mainLayout = view.findViewById(R.id.main_layout);
        LinearLayout kabaddiLayout = view.findViewById(R.id.kabaddi_layout);
        LinearLayout cricketLayout = view.findViewById(R.id.cricket_layout);
        TextView btnSelect = view.findViewById(R.id.view_list_btn_select);
        LinearLayout cardView = view.findViewById(R.id.cardView);

        CheckBox teamCheckBox = view.findViewById(R.id.teamCheckBox);
        // The checkbox is made visible on every bind because reused rows may have been hidden by
        // an earlier bind of an existing team.
        teamCheckBox.setVisibility(View.VISIBLE);

        TextView txt_first_team_count = view.findViewById(R.id.first_team_count);
        txt_first_team_count.setText(myTeam.team1Count);

        TextView txt_second_team_count = view.findViewById(R.id.second_team_count);
        txt_second_team_count.setText(myTeam.team2Count);

        TextView view_list_tv_rai = view.findViewById(R.id.view_list_tv_rai);
        view_list_tv_rai.setText("" + myTeam.getBowlers().size());
        TextView txt_def = view.findViewById(R.id.txt_def);
        txt_def.setText("" + myTeam.getWicketKeepers().size());

        TextView view_list_tv_ar = view.findViewById(R.id.view_list_tv_ar);
        view_list_tv_ar.setText("" + myTeam.getBatsmen().size());


        // The kabaddi branch uses its own background and layout. Otherwise the cricket background
        // is applied only when getIdentifier returns a nonzero id.
        if (ApiConfig.statusMessage == "Kabaddi") {
            mainLayout.setBackgroundResource(R.drawable.myteam_bg_kb);
            kabaddiLayout.setVisibility(View.VISIBLE);
            cricketLayout.setVisibility(View.GONE);
        } else {
            int resId = getResources().getIdentifier(String.valueOf(R.mipmap.myteam_bg), "mipmap", getPackageName());
            if (resId != 0) {
                mainLayout.setBackgroundResource(resId);
            }
            cricketLayout.setVisibility(View.VISIBLE);
            kabaddiLayout.setVisibility(View.GONE);
        }

        TextView team1Name = view.findViewById(R.id.countryName);
        team1Name.setText(myTeam.team1ShortName + "");
        TextView team1Name1 = view.findViewById(R.id.countryName1);
        team1Name1.setText(myTeam.team2ShortName + "");

        // Teams already in the contest lose the checkbox. Others show their current selected flag,
        // so recycled rows do not keep a stale check state.
        if (!myTeam.exists) {
            if (myTeam.selected) {
                teamCheckBox.setChecked(true);
            } else {
                teamCheckBox.setChecked(false);
            }
            btnSelect.setFocusable(true);
            btnSelect.setText("");

        } else {
            teamCheckBox.setVisibility(View.GONE);
            btnSelect.setText("");
            btnSelect.setFocusable(false);
        }
        // New listeners are created on every bind, carrying this row's team, checkbox and
        // position; TeamCheckboxListener handles row taps.
        mainLayout.setOnClickListener(new TeamCheckboxListener(TeamSelectionActivity.this, myTeam, teamCheckBox, position));
        ImageView btnEdit = view.findViewById(R.id.view_list_btn_edit);
        btnEdit.setOnClickListener(new EditTeamListener(TeamSelectionActivity.this, position));
        ImageView cloneTeamIcon = view.findViewById(R.id.view_list_btn_clone);
        cloneTeamIcon.setOnClickListener(new TeamSelectionCreateTeamListener(TeamSelectionActivity.this, position));


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (myTeams.size() == 1 || getIntent().hasExtra("directlyJoinFlag")) {
                String teamId = "" + data.getExtras().get("team_id");
                Intent intent = getIntent();
                intent.putExtra("isTeamSelected", true);
                intent.putExtra("team_id", "" + teamId);
                setResult(1, intent);
                finish();
            } else {
                // This reload puts the parameters in the separate argument instead of the URL and
                // sends no innings_type. Its response still uses code 1, so onResponse rebuilds
                // the list.
                String params = "match_id=" + matchId + "&user_id=" + Profile.getInstance().getUserId() + "&league_id=" + leagueId;
                new ApiHelper(this, "get_teams_v5.php", 1, params, true, this).execute();

            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.activity_my_team_btn_create_team) {
            // The button text picks the mode: anything but Join Contest means create. onResponse
            // sets Join Contest whenever 1 to 10 teams are loaded.
            if (!createTeamButton.getText().toString().equalsIgnoreCase("Join Contest")) {
                if (myTeams.size() < 11) {
                    int oldCount = myTeams.size();
                    // The current team count is shared through the static MyTeamActivity.teamCount
                    // before the create screen opens. Its result returns as request code 104 to
                    // onActivityResult.
                    MyTeamActivity.teamCount = oldCount;
                    Intent intent = new Intent(this, CreateTeamNewAcitvity.class);
                    intent.putExtra("type", contestType);
                    intent.putExtra("slab_id", slabId);
                    startActivityForResult(intent, 104);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    AppHelper.showSnackbar(v, getString(R.string.prompt_create_teams));
                }
            } else {
                // Only teams marked selected and not already in the contest are collected, each
                // followed by a comma that is trimmed below. For example, teams 7 and 9 give
                // "7,9".
                for (int i = 0; i < myTeams.size(); i++) {
                    if (myTeams.get(i).selected && !myTeams.get(i).exists) {
                        selectedTeamIds = selectedTeamIds + myTeams.get(i).teamId + ",";
                        selectedTeamNames = selectedTeamNames + myTeams.get(i).teamName + ",";

                    }
                }
                if (selectedTeamIds.endsWith(",")) {
                    selectedTeamIds = selectedTeamIds.substring(0, selectedTeamIds.length() - 1);
                }
                if (selectedTeamNames.endsWith(",")) {
                    selectedTeamNames = selectedTeamNames.substring(0, selectedTeamNames.length() - 1);
                }
                // An empty id string means no eligible team was selected, so a snackbar is shown
                // and the screen stays open.
                if (!selectedTeamIds.equalsIgnoreCase("")) {
                    Intent intent = getIntent();
                    intent.putExtra("isTeamSelected", true);
                    intent.putExtra("team_id", "" + selectedTeamIds);
                    intent.putExtra("team_name", "" + selectedTeamNames);
                    // Result code 1 with isTeamSelected tells the caller that team_id and
                    // team_name hold the comma-joined choice.
                    setResult(1, intent);
                    finish();
                } else {
                    AppHelper.showSnackbar(v, "You have already joined same contest with this team. Please create new team or select a different team");
                }
            }
        }
    }

    /**
     * Counts selected teams not already in the contest, up to maxCount. Once the count has reached
     * maxCount, each later team sets teamEligible to true. For example, with maxCount 2 and three
     * selected teams, the third iteration sets teamEligible. If the limit is reached only on the
     * last team, teamEligible stays false.
     */
    public final void updateSelectionState() {
        try {
            int count = 0;
            for (int i = 0; i < myTeams.size(); i++) {
                if (count < maxCount) {
                    if (!myTeams.get(i).exists && myTeams.get(i).selected) {
                        Log.d("TeamselectionActivity ", ":::" + count);
                        count++;
                        teamEligible = false;
                    }
                } else {
                    Log.d("TeamselectionActivity ", "::: false");
                    teamEligible = true;
                }
            }
            teamCountText.setText("No. of teams : " + count);
            selectedCount = count;

            // Select-all ends up checked only when every team either exists or is selected; an
            // empty list leaves it unchecked.
            Boolean bool = false;
            for (int i = 0; i < myTeams.size(); i++) {
                if (myTeams.get(i).exists || myTeams.get(i).selected) {
                    bool = true;
                } else {
                    bool = false;
                    break;
                }
            }
            if (bool) {
                selectAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


}
