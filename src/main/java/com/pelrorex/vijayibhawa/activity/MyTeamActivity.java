/*
 * Lists the user's saved teams for the match in MainActivity.selectedMatch and lets the user
 * create, edit or clone them. onCreate fills the match header, binds the RecyclerView to teams,
 * subscribes the start-time countdown to the shared event subject and requests get_teams_v5.php.
 * onResponse with code 1 first rebuilds players, then builds each MyTeam and counts its players
 * per side through updateTeamCounts, which needs players filled first. onActivityResult either
 * hands a chosen team id back to the caller or reloads the list, and onDestroy disposes the
 * countdown subscription.
 */
package com.pelrorex.vijayibhawa.activity;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHelper;

import app.listeners.MyTeamCloseListener;
import app.listeners.MyTeamEditListener;
import app.listeners.EditTeamClickListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import app.observers.ResultObserver;
import app.matches.ui.DateTextCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.TaggedHolder;

import app.events.ObservableSubject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;
import app.network2.ApiConfig;

public class MyTeamActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener, ItemBinder {

    /**
     * Static, so its value outlives this instance. It is set to the team count after each
     * successful code-1 load.
     */
    public static int teamCount;
    public final ArrayList teams = new ArrayList<>();
    public Button createTeamButton;
    /**
     * Holds the countdown subscription from onCreate; onDestroy disposes it.
     */
    public final CompositeDisposable subscriptions;
    public LinearLayout noTeamLayout;
    /**
     * Players of the match, filled by onResponse. updateTeamCounts looks up team ids in this list,
     * so it must be filled before teams are built.
     */
    public final ArrayList players;
    public RecyclerView recyclerView;
    /**
     * The "REQUEST" extra of the launching intent, 0 when absent. onActivityResult uses it to
     * choose between returning a result and reloading.
     */
    public int requestCode;
    public TextView startDate;
    public RecyclerItemAdapter adapter;
    /**
     * bindItem overwrites selectedPos and selectedTeam on every bind, so they hold the most
     * recently bound row. Code-2 replies remove the team at selectedPos.
     */
    public int selectedPos;
    public MyTeam selectedTeam;

    public MyTeamActivity() {
        this.players = new ArrayList<>();
        this.subscriptions = new CompositeDisposable();
    }

    // Counts how many of the team's players belong to each side of the match
    public final void updateTeamCounts(final MyTeam team) {
        // Ids are compared case-insensitively, and both counts are parsed as int strings, so the
        // caller sets them to "0" first. Example: playerIds "7,9", player 7 in team1ShortName and
        // player 9 in team2ShortName, gives team1Count "1" and team2Count "1". A player whose team
        // matches neither short name is not counted, and a non-numeric count throws
        // NumberFormatException.
        final String[] split = team.playerIds.split(",");
        for (int i = 0; i < split.length; ++i) {
            final String string = split[i].toString();
            for (int j = 0; j < this.players.size(); ++j) {
                if (string.equalsIgnoreCase(((Players) this.players.get(j)).id)) {
                    if (team.team1ShortName.equalsIgnoreCase(((Players) this.players.get(j)).team)) {
                        team.team1Count = String.valueOf(Integer.parseInt(team.team1Count) + 1);
                    } else if (team.team2ShortName.equalsIgnoreCase(((Players) this.players.get(j)).team)) {
                        team.team2Count = String.valueOf(Integer.parseInt(team.team2Count) + 1);
                    }
                }
            }
        }
    }

    @Override
    public final void bindItem(View view, List list, int n, int i) {
        // The row is read from the teams field at n, not from the passed list. Those are the same
        // list here because the adapter was built over teams.
        selectedTeam = (MyTeam) this.teams.get(n);
        this.selectedPos = n;
        ((TextView) view.findViewById(R.id.view_list_tv_team_name)).setText("" + this.selectedTeam.teamName);
        ((TextView) view.findViewById(R.id.view_list_tv_captain_name)).setText("" + this.selectedTeam.captainName);
        ((TextView) view.findViewById(R.id.view_list_tv_vice_captain_name)).setText("" + this.selectedTeam.viceCaptainName);
        ((TextView) view.findViewById(R.id.first_team_count)).setText(this.selectedTeam.team1Count);
        ((TextView) view.findViewById(R.id.second_team_count)).setText(this.selectedTeam.team2Count);
        ((TextView) view.findViewById(R.id.txt_wk)).setText("" + this.selectedTeam.wkCount);
        ((TextView) view.findViewById(R.id.view_list_tv_bat)).setText("" + this.selectedTeam.batCount);
        ((TextView) view.findViewById(R.id.view_list_tv_all_rounder)).setText("" + this.selectedTeam.arCount);
        ((TextView) view.findViewById(R.id.view_list_tv_bowl)).setText("" + this.selectedTeam.bowlCount);
        ((TextView) view.findViewById(R.id.countryName)).setText("" + this.selectedTeam.team1ShortName);
        ((TextView) view.findViewById(R.id.countryName1)).setText("" + this.selectedTeam.team2ShortName);
        ((ImageView) view.findViewById(R.id.view_list_btn_edit)).setOnClickListener(new MyTeamEditListener(this, n));

        ((ImageView) view.findViewById(R.id.view_list_btn_clone)).setOnClickListener(new EditTeamClickListener(this, n));
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Request and result codes are ignored. Only a non-null intent with isNew_OR_Update true
        // does anything, so a plain back press changes nothing.
        if (intent != null) {
            final String stringExtra = intent.getStringExtra("team_id");
            if (intent.getBooleanExtra("isNew_OR_Update", false)) {
                // A launching REQUEST above 90 (e.g. 101) means a caller wants a team picked. The
                // launching intent itself gets isTeamSelected and team_id and goes back with the
                // result code 101. A missing team_id becomes the text "null" through the
                // concatenation.
                if (this.requestCode > 90) {
                    final Intent intent2 = this.getIntent();
                    intent2.putExtra("isTeamSelected", true);
                    intent2.putExtra("team_id", "" + stringExtra);
                    this.setResult(this.requestCode, intent2);
                    this.finish();
                } else {
                    // The reload uses Profile's user id, while onCreate reads the "user_id"
                    // preference. innings_type is TEAM_TYPE_TEN_ONE when
                    // NewLeagueActivity.inningsType is "10" and TEAM_TYPE_SEVEN_FOUR otherwise.
                    StringBuilder append = new StringBuilder("match_id=").append(MainActivity.lastSearchText).append("&user_id=")
                            .append(Profile.getInstance().getUserId());
                    if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                        append = append.append("&innings_type=").append("TEAM_TYPE_TEN_ONE");
                    } else {
                        append = append.append("&innings_type=").append("TEAM_TYPE_SEVEN_FOUR");
                    }
                    String m = "get_teams_v5.php?" + append.toString();
                    new ApiHelper(this, m, 1, "", true, this).execute();
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        this.requestCode = this.getIntent().getIntExtra("REQUEST", 0);
        final CircleImageView imageView = (CircleImageView) findViewById(R.id.img_team1);
        final CircleImageView imageView2 = (CircleImageView) findViewById(R.id.img_team2);
        ((TextView) findViewById(R.id.teams_name1)).setText(MainActivity.selectedMatch.team1ShortName);
        ((TextView) findViewById(R.id.teams_name2)).setText(MainActivity.selectedMatch.team2ShortName);
        // Logo loads show the placeholder icon while loading and the error drawable on failure.
        Glide.with(this).load(MainActivity.selectedMatch.team1LogoUrl)
                .error(R.drawable.error)
                .placeholder(R.drawable.place_holder_icon)
                .into(imageView);
        Glide.with(this).load(MainActivity.selectedMatch.team2LogoUrl)
                .error(R.drawable.error)
                .placeholder(R.drawable.place_holder_icon)
                .into(imageView2);
        recyclerView = findViewById(R.id.activity_myteam_recycle_view);
        ((ImageView) findViewById(R.id.imgBackButton)).setOnClickListener(new MyTeamCloseListener(this));
        if (this.teams != null) {
            // The adapter is built over teams with this activity as the ItemBinder, so onResponse
            // only mutates teams and notifies.
            this.adapter = new RecyclerItemAdapter(this.teams, R.layout.view_list_myteam, this, 1);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(this.adapter);
        }
        this.startDate = findViewById(R.id.view_list_tv_start_date_time);
        (this.createTeamButton = findViewById(R.id.activity_my_team_btn_create_team)).setOnClickListener(this);
        this.noTeamLayout = findViewById(R.id.my_team_tv_no_team);
        // Subscribe to the shared event subject; the subscription is kept with this screen's others
        final ObservableSubject events = (ObservableSubject) TaggedHolder.getInstance().target;
        // Each tick refreshes the match countdown.
        final DateTextCallback consumer = new DateTextCallback(this.startDate, MainActivity.selectedMatch, 1);
        final ResultObserver add = new ResultObserver(consumer);
        events.subscribe(add);
        // Disposing subscriptions in onDestroy stops ticks from reaching startDate after the
        // screen is gone.
        this.subscriptions.add(add);
        this.getIntent().getStringExtra("league_id");
        StringBuilder append2 = new StringBuilder("match_id=").append(MainActivity.lastSearchText).append("&user_id=");
        Profile.getInstance().getClass();
        append2 = append2.append(AppHelper.getStringPref("user_id"));
        if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
            append2 = append2.append("&innings_type=").append("TEAM_TYPE_TEN_ONE");
        } else {
            append2 = append2.append("&innings_type=").append("TEAM_TYPE_SEVEN_FOUR");
        }
        // The query has match_id from MainActivity.lastSearchText, the user id and innings_type,
        // e.g. "get_teams_v5.php?match_id=5&user_id=42&innings_type=TEAM_TYPE_TEN_ONE". The reply
        // arrives with requestApi 1.
        final String s2 = "get_teams_v5.php?" + append2.toString();
        new ApiHelper(this, s2, 1, "", true, this).execute();
        if (ApiConfig.statusMessage.equals("Cricket")) {
        } else if (ApiConfig.statusMessage.equals("Football")) {
        }
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.activity_my_team_btn_create_team) {
            // Under 25 teams, team creation opens with request code 104. At 25 or more, a snackbar
            // shows the prompt instead.
            if (this.teams.size() < 25) {
                this.startActivityForResult(new Intent(this, CreateTeamNewAcitvity.class), 104);
            } else {
                AppHelper.showSnackbar(view, this.getString(R.string.prompt_create_teams));
            }
        }
    }

    @Override
    public final void onResponse(final JSONObject jsonObject, final int requestApi) {
        if (requestApi == 1) {
            try {
                // teams is cleared before players are parsed, so a failure in the players loop
                // leaves the list empty and the empty-state layout shown.
                this.teams.clear();
                final JSONArray jsonArray = jsonObject.getJSONArray("players");
                this.players.clear();
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    final String id = jsonObject2.getString("p_id");
                    final String playerName = jsonObject2.getString("name");
                    final double selectionValue = jsonObject2.getDouble("credit");
                    final String points = jsonObject2.getString("points");
                    final String url = jsonObject2.getString("photo");
                    final String role = jsonObject2.getString("playing_role");
                    final String battingStyle = jsonObject2.getString("battingStyle");
                    final String bowlingStyle = jsonObject2.getString("bowlingStyle");
                    final String born = jsonObject2.getString("born");
                    final String country = jsonObject2.getString("country");
                    jsonObject2.getString("modified");
                    final String statusUpdates = jsonObject2.getString("status");
                    final String team = jsonObject2.getString("team_short_name");
                    // "points" must be numeric text, because Double.parseDouble throws otherwise
                    // and the catch ends the whole parse. The team short name is kept on each
                    // player for updateTeamCounts.
                    final Players e = new Players(id, playerName, selectionValue, Double.parseDouble(points), url, role, battingStyle, bowlingStyle, born, country, statusUpdates);
                    e.team = team;
                    this.players.add(e);
                }
                final JSONArray jsonArray2 = jsonObject.getJSONArray("teams");
                for (int j = 0; j < jsonArray2.length(); ++j) {
                    final JSONObject jsonObject3 = jsonArray2.getJSONObject(j);
                    final int leagueId = jsonObject3.getInt("id");
                    final String matchId = jsonObject3.getString("match_id");
                    final String userId = jsonObject3.getString("user_id");
                    final String timeCreated = jsonObject3.getString("created");
                    final String title = jsonObject3.getString("team_name");
                    final String playerIds = jsonObject3.getString("player_id");
                    final String captainId = jsonObject3.getString("cap_id");
                    final String captain = jsonObject3.getString("captain");
                    final String viceCaptainId = jsonObject3.getString("vice_cap_id");
                    final String vice_captain = jsonObject3.getString("vice_captain");
                    jsonObject3.getString("status");
                    final String playersCount = jsonObject3.getString("wk");
                    final String batCount = jsonObject3.getString("bat");
                    final String borderline = jsonObject3.getString("ar");
                    final String allRounderCount = jsonObject3.getString("bowl");
                    final String bowlCount = jsonObject3.getString("center");
                    final String wicketCount = jsonObject3.getString("wk_count");
                    final String center = jsonObject3.getString("ar_count");
                    final String line = jsonObject3.getString("bat_count");
                    final String batsmanCount = jsonObject3.getString("bowl_count");
                    final double credits = jsonObject3.getDouble("credit");
                    final String opp = jsonObject3.getString("team1_short_name");
                    final String crease = jsonObject3.getString("team2_short_name");
                    final boolean found = jsonObject3.getBoolean("is_exists");
                    // The positional arguments after player_id are "captain", "vice_captain",
                    // "wk", "bat", "ar", "bowl" and "credit", then "0", "0", "" and is_exists. The
                    // "*_count" keys and "center" are assigned as fields below. Local names do not
                    // follow the keys.
                    final MyTeam team2 = new MyTeam(leagueId, matchId, userId, timeCreated, title, playerIds, captain, vice_captain, playersCount, batCount, borderline, allRounderCount, credits, "0", "0", "", found);
                    team2.wkCount = wicketCount;
                    team2.arCount = center;
                    team2.batCount = line;
                    team2.bowlCount = batsmanCount;
                    team2.team1ShortName = opp;
                    team2.team2ShortName = crease;
                    team2.center = bowlCount;
                    team2.captainId = captainId;
                    team2.viceCaptainId = viceCaptainId;
                    // Both counts must be reset to "0" before updateTeamCounts, which increments
                    // them from their parsed values.
                    team2.team1Count = "0";
                    team2.team2Count = "0";
                    this.updateTeamCounts(team2);
                    this.teams.add(team2);
                }
                teamCount = teams.size();
                // Exactly 11 teams hides the button. Any other positive count shows it labeled
                // with the next number, e.g. 3 teams give "Create Team 4". With 0 teams its
                // visibility is left unchanged.
                if (teams.size() == 11) {
                    this.createTeamButton.setVisibility(View.GONE);
                } else if (teams.size() > 0) {
                    this.createTeamButton.setVisibility(View.VISIBLE);
                    this.createTeamButton.setText((CharSequence) ("Create Team " + (teamCount + 1)));
                }
            } catch (Exception ex3) {
                // The check after both branches still decides the final state: if some teams were
                // added before the failure, noTeamLayout ends up hidden.
                this.noTeamLayout.setVisibility(View.VISIBLE);
            }
        } else {
            try {
                if (requestApi == 2) {
                    jsonObject.getString("status");
                    Toast.makeText(this, "" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    // The reply's status is read only to require the key. The row at selectedPos
                    // is removed whatever the message says.
                    teams.remove(selectedPos);
                } else if (requestApi == 3) {
                    final JSONArray jsonArray3 = jsonObject.getJSONArray("players");
                    // This branch rebuilds players without setting each player's team and leaves
                    // teams untouched.
                    this.players.clear();
                    for (int k = 0; k < jsonArray3.length(); ++k) {
                        final JSONObject jsonObject4 = jsonArray3.getJSONObject(k);
                        final String id2 = jsonObject4.getString("p_id");
                        final String playerName2 = jsonObject4.getString("name");
                        final double selectionValue2 = jsonObject4.getDouble("credit");
                        final String points2 = jsonObject4.getString("points");
                        final String url2 = jsonObject4.getString("photo");
                        final String role2 = jsonObject4.getString("playing_role");
                        final String battingStyle2 = jsonObject4.getString("battingStyle");
                        final String bowlingStyle2 = jsonObject4.getString("bowlingStyle");
                        final String born2 = jsonObject4.getString("born");
                        final String country2 = jsonObject4.getString("country");
                        jsonObject4.getString("modified");
                        final String statusUpdates2 = jsonObject4.getString("status");
                        this.players.add(new Players(id2, playerName2, selectionValue2, Double.parseDouble(points2), url2, role2, battingStyle2, bowlingStyle2, born2, country2, statusUpdates2));
                    }
                }
            } catch (Exception ex4) {
                this.noTeamLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs after every reply, so the empty-state layout always follows the current size of
        // teams, and the adapter is refreshed.
        if (teams.size() < 1) {
            this.noTeamLayout.setVisibility(View.VISIBLE);
        } else {
            this.noTeamLayout.setVisibility(View.GONE);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so the countdown observer stops before the views are
        // torn down.
        this.subscriptions.dispose();
        super.onDestroy();
    }


}
