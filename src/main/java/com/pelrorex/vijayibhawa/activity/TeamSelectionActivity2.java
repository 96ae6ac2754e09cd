/*
 * Lets the user pick saved teams for a contest and hand the choice back to the launching screen,
 * or start creating a new team. onCreate reads the match from MainActivity.selectedMatch and the
 * limits from the launching intent, builds the list and countdown, then calls loadTeams.
 * onResponse fills the shared teams list, which bindItem renders and which updateTeamCount and
 * onClick read through each MyTeam's exists and selected flags. Choices return through
 * setResult(1, ...) on the launching intent as comma-joined team ids and names. The countdown
 * subscription lives in subscriptionHolder until onDestroy clears it.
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
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.listeners.CreateTeamClickListener;
import app.listeners.FinishClickListener;
import app.listeners.TeamEditClickListener;
import app.listeners.TeamSelectionCheckClickListener;
import app.listeners.TeamSelectionCountClickListener;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.ui.TaggedHolder;

import java.util.ArrayList;
import java.util.List;

import app.events.ObservableSubject;
import app.matches.ui.DateTextCallback;
import app.observers.ResultObserver;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamSelectionActivity2 extends AppCompatActivity implements ItemBinder, View.OnClickListener, ResponseListener {

    /**
     * Holds MyTeam objects. The adapter is built on this same list instance, so it is cleared and
     * refilled in place, never replaced.
     */
    public final ArrayList teams = new ArrayList<>();
    public Button createTeamButton;
    public RecyclerItemAdapter teamAdapter;
    public RecyclerView teamList;
    /**
     * matchId comes from the "match_id" extra or MainActivity.lastSearchText. leagueId comes from
     * the "league_id" extra. Both go into the team request.
     */
    public String matchId = "", leagueId;
    public boolean multiSelect = false;
    /**
     * maxCount comes from the "max_count" extra and defaults to 1. A value above 1 turns on
     * multiSelect and shows the select-all row.
     */
    public int maxCount = 0;
    /**
     * Collects the countdown observer so onDestroy can clear it.
     */
    public final CompositeDisposable subscriptionHolder = new CompositeDisposable();
    /**
     * Both strings are appended to by the Join Contest branch of onClick and sent back as the
     * "team_name" and "team_id" extras.
     */
    public String selectedTeamNames = "";
    public String selectedTeamIds = "";
    public TextView startDateTimeView;


    public TextView teamCountText;
    public LinearLayout showLayout, checkboxLayout;
    public CheckBox selectAllCheckBox;
    /**
     * allSelected is written by onResponse. updateTeamCount reads and writes a local of the same
     * name instead. selectionFull is set only by updateTeamCount.
     */
    public Boolean allSelected = false, selectionFull = false;
    public int selectedCount = 0;

    @Override
    public final void bindItem(View converterView, List items, int position, int value) {
        final MyTeam myTeam = (MyTeam) teams.get(position);

        TextView textView = converterView.findViewById(R.id.view_list_tv_team_name);
        String dd = "" + myTeam.teamName;
        textView.setText(dd);

        TextView captain = converterView.findViewById(R.id.view_list_tv_captain_name);
        captain.setText("" + myTeam.captainName);

        TextView viceCaptain = converterView.findViewById(R.id.view_list_tv_vice_captain_name);
        viceCaptain.setText("" + myTeam.viceCaptainName);

        TextView lblWk = converterView.findViewById(R.id.txt_wk);
        lblWk.setText("" + myTeam.getWicketKeepers().size());

        TextView lblBat = converterView.findViewById(R.id.view_list_tv_bat);
        lblBat.setText("" + myTeam.getBatsmen().size());

        TextView lblAr = converterView.findViewById(R.id.view_list_tv_all_rounder);
        lblAr.setText("" + myTeam.getAllRounders().size());

        TextView lblBl = converterView.findViewById(R.id.view_list_tv_bowl);
        lblBl.setText("" + myTeam.getBowlers().size());

        LinearLayout firstCricket = converterView.findViewById(R.id.main_layout);
        LinearLayout sk = converterView.findViewById(R.id.kabaddi_layout);
        LinearLayout sc = converterView.findViewById(R.id.cricket_layout);
        final TextView matchSelectBtn = converterView.findViewById(R.id.view_list_btn_select);
        final LinearLayout cardView = converterView.findViewById(R.id.cardView);
        final CheckBox selectedTeamCheckBox = converterView.findViewById(R.id.teamCheckBox);
        // The checkbox is made visible on every row, whatever multiSelect is.
        selectedTeamCheckBox.setVisibility(View.VISIBLE);
        TextView first, second;
        first = converterView.findViewById(R.id.first_team_count);
        first.setText(myTeam.team1Count);
        second = converterView.findViewById(R.id.second_team_count);
        second.setText(myTeam.team2Count);

        // The kabaddi block's three counts reuse the cricket role lists: the bowlers,
        // wicket-keepers and batsmen sizes.
        lblBat = converterView.findViewById(R.id.view_list_tv_rai);
        lblBat.setText("" + myTeam.getBowlers().size());

        lblWk = converterView.findViewById(R.id.txt_def);
        lblWk.setText("" + myTeam.getWicketKeepers().size());

        lblAr = converterView.findViewById(R.id.view_list_tv_ar);
        lblAr.setText("" + myTeam.getBatsmen().size());


        // Only the exact string "Kabaddi" picks the kabaddi background and layout. Any other
        // value, including null, takes the cricket branch.
        if ("Kabaddi".equals(ApiConfig.statusMessage)) {
            firstCricket.setBackgroundResource(R.drawable.myteam_bg_kb);
            sk.setVisibility(View.VISIBLE);
            sc.setVisibility(View.GONE);
        } else {
            // Looks the mipmap up again by the numeric text of its own id. It is applied only if
            // the lookup returns a non-zero id.
            int resId = getResources().getIdentifier("" + R.mipmap.myteam_bg, "mipmap", getPackageName());
            if (resId != 0) {
                firstCricket.setBackgroundResource(resId);
            }
            sc.setVisibility(View.VISIBLE);
            sk.setVisibility(View.GONE);
        }

        TextView name = converterView.findViewById(R.id.countryName);
        String dd1 = "" + myTeam.team1ShortName;
        name.setText(dd1);

        TextView name2 = converterView.findViewById(R.id.countryName1);
        String dd2 = "" + myTeam.team2ShortName;
        name2.setText(dd2);


        // A team without exists keeps its checkbox in whatever state the recycled view had. Only
        // existing teams force it checked and disabled.
        if (!myTeam.exists) {
            matchSelectBtn.setFocusable(true);
            matchSelectBtn.setText("");
        } else {
            selectedTeamCheckBox.setChecked(true);
            selectedTeamCheckBox.setEnabled(false);
            selectedTeamCheckBox.setFocusable(false);
            matchSelectBtn.setText("");
            matchSelectBtn.setFocusable(false);
        }
        // The click listener gets the row's checkbox and position, so toggling a row can update
        // both the view and the MyTeam.
        converterView.findViewById(R.id.main_layout).setOnClickListener(new TeamSelectionCheckClickListener(this, myTeam, selectedTeamCheckBox, position));
        converterView.findViewById(R.id.view_list_btn_edit).setOnClickListener(new TeamEditClickListener(this, position));
        converterView.findViewById(R.id.view_list_btn_clone).setOnClickListener(new CreateTeamClickListener(this, position));
    }

    /**
     * Counts teams that are selected and do not exist, up to maxCount. Once the count has reached
     * maxCount, any further team visited sets selectionFull true. For example, with maxCount 2 and
     * four selected new teams, teams 0 and 1 raise the count to 2 and teams 2 and 3 set
     * selectionFull. With exactly two, it stays false.
     */
    public final void updateTeamCount() {
        try {
            int selectedCount = 0;
            Boolean allSelected = false;
            for (int i = 0; i < teams.size(); i++) {
                if (selectedCount < maxCount) {
                    if (!((MyTeam) teams.get(i)).exists && ((MyTeam) teams.get(i)).selected) {
                        Log.d("TeamselectionActivity ", ":::" + selectedCount);
                        selectedCount++;
                        selectionFull = false;
                    }
                } else {
                    Log.d("TeamselectionActivity ", "::: false");
                    selectionFull = true;
                }
            }


            teamCountText.setText("No. of teams : " + selectedCount);
            // Select-all ends up checked only if every team is either existing or selected. The
            // first team that is neither stops the loop. An empty list leaves it unchecked.
            for (int i = 0; i < teams.size(); i++) {
                if (!((MyTeam) teams.get(i)).exists && !((MyTeam) teams.get(i)).selected) {
                    allSelected = false;
                    break;
                } else {
                    allSelected = true;
                }

            }
            if (allSelected) {
                selectAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
            }
            // Only the count is copied to the field. The local allSelected drives the checkbox but
            // is not stored.
            this.selectedCount = selectedCount;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_my_team_btn_create_team) {
            if (createTeamButton.getText().toString().equalsIgnoreCase("Join Contest")) {
                // Only teams that are selected and not yet exists are appended. Any unselected
                // team restyles the button background.
                for (int i = 0; i < teams.size(); i++) {
                    if (((MyTeam) teams.get(i)).selected) {
                        if (!((MyTeam) teams.get(i)).exists) {
                            selectedTeamIds += ((MyTeam) teams.get(i)).teamId + ",";
                            selectedTeamNames += ((MyTeam) teams.get(i)).teamName + ",";
                        }
                    } else {
                        createTeamButton.setBackgroundResource(R.drawable.myteam_bg_kb);
                    }
                }

                // Drop the trailing separator
                if (selectedTeamIds.endsWith(",")) {
                    selectedTeamIds = selectedTeamIds.substring(0, selectedTeamIds.length() - 1);
                }
                if (selectedTeamNames.endsWith(",")) {
                    selectedTeamNames = selectedTeamNames.substring(0, selectedTeamNames.length() - 1);
                }

                // After trimming, two picked teams with ids 12 and 15 give "12,15". The launching
                // intent is reused as the result carrier.
                Intent intent = getIntent();
                intent.putExtra("isTeamSelected", true);
                intent.putExtra("team_id", selectedTeamIds + "");
                intent.putExtra("team_name", selectedTeamNames + "");
                setResult(1, intent);
                finish();
            } else {
                if (teams.size() < 25) {
                    // Passes the current team total to MyTeamActivity through its static field
                    // before starting creation. The result comes back to onActivityResult with
                    // request code 104.
                    MyTeamActivity.teamCount = teams.size();
                    startActivityForResult(new Intent(this, CreateTeamNewAcitvity.class), 104);
                } else {
                    AppHelper.showSnackbar(v, getString(R.string.prompt_create_teams));
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selection);
        ImageView toolBar = (ImageView) findViewById(R.id.imgBackButton);
        toolBar.setOnClickListener(new FinishClickListener(this));

        try {
            // The extra is read and discarded. The try swallows any failure.
            getIntent().getStringExtra("joined_Id");
        } catch (Exception e) {

        }
        CircleImageView teamImg1 = findViewById(R.id.img_team1);
        CircleImageView teamImg2 = findViewById(R.id.img_team2);
        TextView team1, team2;

        team1 = (TextView) findViewById(R.id.teams_name1);
        String team1Title = MainActivity.selectedMatch.team1ShortName;
        if (team1Title != null) {
            team1.setText(team1Title);
        }
        team2 = (TextView) findViewById(R.id.teams_name2);
        String team2Title = MainActivity.selectedMatch.team2ShortName;
        if (team2Title != null) {
            team2.setText(team2Title);
        }


        // Each logo loads only when its URL is non-null. Glide shows place_holder_icon while
        // loading and the error drawable on failure.
        if (MainActivity.selectedMatch.team1LogoUrl != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(MainActivity.selectedMatch.team1LogoUrl)
                    .error(R.drawable.error))
                    .placeholder(R.drawable.place_holder_icon))
                    .into(teamImg1);
        }
        if (MainActivity.selectedMatch.team2LogoUrl != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(MainActivity.selectedMatch.team2LogoUrl)
                    .error(R.drawable.error))
                    .placeholder(R.drawable.place_holder_icon))
                    .into(teamImg2);
        }
        startDateTimeView = findViewById(R.id.view_list_tv_start_date_time);

        // The shared subject comes from TaggedHolder. Subscribing here and adding the observer to
        // subscriptionHolder ties the countdown's lifetime to this activity.
        ObservableSubject target = (ObservableSubject) TaggedHolder.getInstance().target;
        // Each tick refreshes the match countdown.
        ResultObserver observer = new ResultObserver(new DateTextCallback(startDateTimeView, MainActivity.selectedMatch, 1));
        target.subscribe(observer);
        subscriptionHolder.add(observer);

        // These two extras are read without keeping the values.
        getIntent().getStringExtra("type");
        getIntent().getStringExtra("slab_id");
        leagueId = getIntent().getStringExtra("league_id");
        maxCount = getIntent().getIntExtra("max_count", 1);


        teamCountText = (TextView) findViewById(R.id.textcount);
        checkboxLayout = (LinearLayout) findViewById(R.id.checkboxLay);
        showLayout = (LinearLayout) findViewById(R.id.showLayout);
        checkboxLayout.setVisibility(View.GONE);
        selectAllCheckBox = (CheckBox) findViewById(com.appsflyer.R.id.checkbox);

        // With the default maxCount of 1, the select-all row stays hidden.
        if (maxCount > 1) {
            multiSelect = true;
            checkboxLayout.setVisibility(View.VISIBLE);
        }

        selectAllCheckBox.setOnClickListener(new TeamSelectionCountClickListener(this));

        if (getIntent().hasExtra("match_id")) {
            matchId = getIntent().getStringExtra("match_id");
        } else {
            matchId = MainActivity.lastSearchText;
        }
        teamList = (RecyclerView) findViewById(R.id.fragment_select_team_recycle_view);
        // Passes this activity as the ItemBinder, so every row is drawn by bindItem with value 1.
        teamAdapter = new RecyclerItemAdapter(teams, R.layout.view_list_myteam, this, 1);
        teamList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        teamList.setHasFixedSize(true);
        teamList.setAdapter(teamAdapter);

        createTeamButton = (Button) findViewById(R.id.activity_my_team_btn_create_team);
        createTeamButton.setOnClickListener(this);


        loadTeams();
    }

    public final void loadTeams() {
        // Builds the query string appended to "get_teams_v5.php". The innings type is
        // TEAM_TYPE_TEN_ONE only when NewLeagueActivity.inningsType is "10", ignoring case, and
        // TEAM_TYPE_SEVEN_FOUR otherwise.
        String params = "match_id=" + matchId;
        params += "&user_id=" + Profile.getInstance().getUserId();
        params += "&league_id=" + leagueId;
        if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
            params += "&innings_type=" + "TEAM_TYPE_TEN_ONE";
        } else {
            params += "&innings_type=" + "TEAM_TYPE_SEVEN_FOUR";
        }

        // Request code 1 is the value onResponse switches on. The body parameter is empty because
        // everything rides in the URL.
        new ApiHelper(this, "get_teams_v5.php?" + params, 1, "", true, this).execute();
    }

    @Override
    public final void onResponse(JSONObject response, int requestCode) {
        switch (requestCode) {
            case 1:
                try {
                    teams.clear();

                    JSONArray teamsArray = response.getJSONArray("teams");
                    for (int i = 0; i < teamsArray.length(); i++) {

                        JSONObject jTeam = teamsArray.getJSONObject(i);
                        int id = jTeam.getInt("id");
                        String matchId = jTeam.getString("match_id");
                        String userId = jTeam.getString("user_id");
                        String created = jTeam.getString("created");
                        String teamName = jTeam.getString("team_name");
                        String playerId = jTeam.getString("player_id");
                        String captainId = jTeam.getString("cap_id");
                        String captainName = jTeam.getString("captain");
                        String viceCaptainId = jTeam.getString("vice_cap_id");
                        String viceCaptainName = jTeam.getString("vice_captain");
                        jTeam.getString("status");
                        String wk = jTeam.getString("wk");
                        String bat = jTeam.getString("bat");
                        String all_rounder = jTeam.getString("ar");
                        String bowl = jTeam.getString("bowl");
                        double credit = jTeam.getDouble("credit");

                        String country1ShortName = jTeam.getString("team1_short_name");
                        String country2ShortName = jTeam.getString("team2_short_name");

                        boolean isExists = jTeam.getBoolean("is_exists");

                        // The parsed captain and vice-captain ids are not passed to the
                        // constructor; they are set on the object afterwards. Every team starts
                        // unselected.
                        MyTeam team = new MyTeam(id, matchId, userId, created, teamName, playerId, captainName, viceCaptainName, wk, bat, all_rounder, bowl, credit, "0", "0", "", isExists);
                        team.team1ShortName = country1ShortName;
                        team.team2ShortName = country2ShortName;
                        team.captainId = captainId;
                        team.viceCaptainId = viceCaptainId;

                        team.selected = false;
                        teams.add(team);
                    }
                    // The create button's number is one past the current total. For 3 teams,
                    // showTeamCount becomes 4, giving "Create Team 4". With 11 teams it is not
                    // incremented.
                    int showTeamCount = teams.size();

                    if (teams.size() == 11) {
                        createTeamButton.setVisibility(View.GONE);
                    } else if (showTeamCount > 0) {
                        createTeamButton.setVisibility(View.VISIBLE);
                        showTeamCount++;
                        createTeamButton.setText("Join Contest");
                        String teamCount = "Create Team " + showTeamCount;
                        createTeamButton.setText(teamCount);
                    }

                    // Stops at the first team that does not exist and sets "Join Contest". While
                    // the leading teams all exist, the label stays "Create Team n". An empty list
                    // skips this loop.
                    for (int i = 0; i < teams.size(); i++) {
                        if (!((MyTeam) teams.get(i)).exists) {
                            selectAllCheckBox.setChecked(false);
                            createTeamButton.setText("Join Contest");
                            allSelected = false;
                            break;
                        } else {
                            selectAllCheckBox.setChecked(true);
                            allSelected = true;
                            String teamCount = "Create Team " + showTeamCount;
                            createTeamButton.setText(teamCount);
                        }
                    }

                    // With exactly 11 teams, the button and the selection row hide only when every
                    // team exists. For 1–10 or more than 11 teams, the button is forced back to
                    // "Join Contest". This overrides the "Create Team n" label set above, so
                    // onClick takes the join branch.
                    if (teams.size() == 11) {
                        if (allSelected) {
                            createTeamButton.setVisibility(View.GONE);
                            showLayout.setVisibility(View.GONE);
                        } else {
                            createTeamButton.setVisibility(View.VISIBLE);
                            showLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (showTeamCount > 0) {
                        createTeamButton.setVisibility(View.VISIBLE);
                        createTeamButton.setText("Join Contest");
                        showLayout.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                }
                break;
        }

        teamAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String returnTeam = "";
        if (data != null) {
            if (teams.size() == 1 || getIntent().hasExtra("directlyJoinFlag")) {
                Bundle extras = data.getExtras();
                returnTeam = "" + extras.get("team_id");

                String teamIds = returnTeam + "";
                Intent intent = getIntent();

                intent.putExtra("isTeamSelected", true);
                intent.putExtra("team_id", teamIds + "");
                setResult(1, intent);
                finish();
            } else {
                loadTeams();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the countdown observer so it stops writing to the destroyed view.
        subscriptionHolder.clear();
        super.onDestroy();
    }


}
