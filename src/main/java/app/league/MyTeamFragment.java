/*
 * Shows the user's teams for the current match in a RecyclerView and attaches open, edit and clone
 * listeners to each row. On view creation, a TeamFetchTask on the shared AsyncExecutor loads teams
 * for MainActivity.lastSearchText and posts them to the UI thread through ListRefreshRunnable.
 * fetchTeams and onActivityResult request the same list from get_teams_v5.php, and onResponse
 * parses the reply into the players and teams lists that bindItem reads. Each row's per-side
 * player counts come from computeTeamCounts, which matches the team's player ids against the
 * players parsed in the same response. The source argument, read in onCreate, switches between
 * NewLeagueActivity and ContestViewActivity behaviour; under ContestViewActivity, edit, clone and
 * create controls are hidden.
 */
package app.league;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.activity.ContestViewActivity;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.core.holder.AsyncExecutor;
import app.core.holder.PlayersFetchTask;
import app.core.holder.TeamFetchTask;
import app.callback.CallbackDispatcher;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

/**
 * Fragment to display My Team List
 */
public class MyTeamFragment extends Fragment implements View.OnClickListener, ResponseListener, ItemBinder {

    /**
     * Set from the "param2" argument in onCreate(). Later code calls equalsIgnoreCase on it against
     * "NewLeagueActivity" or "ContestViewActivity", so it must be non-null before rows bind or
     * responses arrive.
     */
    public String source;
    public RecyclerView teamsRecycler;
    /**
     * onResponse hides this button at 25 teams and otherwise relabels it with the next team
     * number; the second create button is only wired to onClick.
     */
    public Button createTeamButton;
    /**
     * Both are overwritten each time bindItem() binds a row, so they refer to the most recently bound
     * row. Response code 2 removes the entry at selectedPosition.
     */
    public int selectedPosition;
    public MyTeam selectedTeam;
    /**
     * Shown when onResponse ends with no teams.
     */
    public LinearLayout emptyLayout;
    /**
     * Holds the "REQUEST" extra of the host activity's intent, or 0 when absent. Above 90,
     * onActivityResult hands the chosen team back to that activity instead of reloading the list.
     */
    public int requestCode;
    /**
     * This is the adapter's backing list and is only changed in place (cleared, filled, removed
     * from), so the adapter keeps seeing the same instance. onResponse calls notifyDataSetChanged
     * after its changes.
     */
    public final ArrayList<MyTeam> teams = new ArrayList<>();
    /**
     * Holds the players from the latest response with code 1 or 3; computeTeamCounts looks up each
     * player's side here.
     */
    public final ArrayList<Players> players = new ArrayList<>();

    /**
     * Built over teams with the view_list_myteam row layout; it calls back into bindItem for each
     * row.
     */
    public RecyclerItemAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_my_team, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // lastSearchText serves as the match id here and in both server requests.
        String matchId = MainActivity.lastSearchText;
        requestCode = requireActivity().getIntent().getIntExtra("REQUEST", 0);
        teamsRecycler = view.findViewById(R.id.activity_myteam_recycle_view);
        // The adapter is created before any data arrives, over the live teams list, so later
        // changes only need a notify.
        adapter = new RecyclerItemAdapter(teams, R.layout.view_list_myteam, this, 1);
        teamsRecycler.setLayoutManager(new LinearLayoutManager(this.requireActivity()));
        // setHasFixedSize tells RecyclerView that item changes never resize the RecyclerView
        // itself.
        teamsRecycler.setHasFixedSize(true);
        teamsRecycler.setAdapter(adapter);

        TextView startDateTimeView = view.findViewById(R.id.view_list_tv_start_date_time);

        createTeamButton = view.findViewById(R.id.activity_my_team_btn_create_team);
        createTeamButton.setOnClickListener(this);

        // Both create buttons share this fragment's onClick, which treats them the same way.
        Button createTeamButton2 = view.findViewById(R.id.activity_my_team_btn_create_team2);
        createTeamButton2.setOnClickListener(this);
        emptyLayout = view.findViewById(R.id.my_team_tv_no_team);
        // No sport-specific styling is applied to this screen.
        if (ApiConfig.statusMessage.equals("Cricket")) {
        } else if (ApiConfig.statusMessage.equals("Football")) {
        } else if (ApiConfig.statusMessage.equals("Kabaddi")) {
        }

        // The fetch runs on AsyncExecutor's executor, off the main thread. source must already be
        // set, which holds because onCreate runs before onViewCreated.
        AsyncExecutor asyncExecutor = AsyncExecutor.instance;
        TeamFetchTask task = new TeamFetchTask(asyncExecutor, matchId, NewLeagueActivity.inningsType,
                new TeamFetchTask.ListListener() {
                    @Override
                    public void onListReceived(ArrayList list, String token) {
                        // Cached teams replace the list; with none cached, they are loaded from
                        // the server.
                        requireActivity().runOnUiThread(new ListRefreshRunnable(MyTeamFragment.this, list, list.size() > 0 ? 0 : 1));
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors are only logged; nothing in this fragment updates the list or the
                        // empty view on this path.
                        e.printStackTrace();
                    }
                }, source);
        asyncExecutor.executor.execute(task);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result that carries data with isNew_OR_Update true acts; a result without data
        // leaves everything untouched.
        if (intent != null) {
            String team_id = intent.getStringExtra("team_id");
            boolean isNewOrUpdated = intent.getBooleanExtra("isNew_OR_Update", false);
            if (isNewOrUpdated) {
                // When the REQUEST extra is above 90, the host activity's intent is returned as
                // its result, with requestCode as the result code. For example, REQUEST 104 gives
                // setResult(104, ...) with isTeamSelected true and the new team_id.
                if (this.requestCode > 90) {
                    Intent newIntent = requireActivity().getIntent();
                    newIntent.putExtra("isTeamSelected", true);
                    newIntent.putExtra("team_id", "" + team_id);
                    requireActivity().setResult(this.requestCode, newIntent);
                } else {
                    String matchId = MainActivity.lastSearchText;
                    // This branch always uses NewLeagueActivity.inningsType, whatever the source:
                    // "10" selects TEAM_TYPE_TEN_ONE and any other value selects
                    // TEAM_TYPE_SEVEN_FOUR.
                    String reqBody = "match_id=" + matchId + "&user_id=" + Profile.getInstance().getUserId() + (NewLeagueActivity.inningsType.equalsIgnoreCase("10") ? "&innings_type=TEAM_TYPE_TEN_ONE" : "&innings_type=TEAM_TYPE_SEVEN_FOUR");
                    String url = "get_teams_v5.php?" + reqBody;
                    // 1 is the same code onResponse treats as a full team list.
                    new ApiHelper(this.requireActivity(), url, 1, "", true, this).execute();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle args = this.getArguments();
        if (args != null) {
            args.getString("param1");
            source = this.getArguments().getString("param2");
        }
    }

    // Requests the user's teams for the current match from the server.
    public static void fetchTeams(MyTeamFragment fragment) {
        StringBuilder reqBody = new StringBuilder("match_id=");
        reqBody.append(MainActivity.lastSearchText);
        reqBody.append("&user_id=");
        reqBody.append(Profile.getInstance().getUserId());
        // source decides whose inningsType applies. Example: source "ContestViewActivity" with
        // ContestViewActivity.itemCount "10" appends "&innings_type=TEAM_TYPE_TEN_ONE".
        boolean tenOne = fragment.source.equalsIgnoreCase("NewLeagueActivity")
                ? NewLeagueActivity.inningsType.equalsIgnoreCase("10")
                : ContestViewActivity.itemCount.equalsIgnoreCase("10");
        if (tenOne) {
            reqBody.append("&innings_type=TEAM_TYPE_TEN_ONE");
        } else {
            reqBody.append("&innings_type=TEAM_TYPE_SEVEN_FOUR");
        }
        String url = "get_teams_v5.php?" + reqBody.toString();
        // The fragment itself is the ResponseListener, so the reply arrives in its onResponse.
        new ApiHelper(fragment.requireActivity(), url, 1, "", true, fragment).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_team_btn_create_team:
            case R.id.activity_my_team_btn_create_team2:
                // 25 is the same cap onResponse uses. With 24 teams the create screen opens; with
                // 25, a snackbar shows the prompt_create_teams text.
                if (teams.size() < 25) {
                    // onActivityResult reacts to the returned data and the REQUEST extra, not to
                    // this 104 request code.
                    startActivityForResult(new Intent(this.requireActivity(), CreateTeamNewAcitvity.class), 104, null);
                } else {
                    AppHelper.showSnackbar(v, getString(R.string.prompt_create_teams));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the row at position, using the count strings filled in onResponse and computeTeamCounts.
     */
    @Override
    public final void bindItem(View view, List items, int position, int viewType) {

        // The row reads from teams rather than the items argument; the adapter was built over that
        // same list.
        selectedTeam = teams.get(position);
        selectedPosition = position;

        ImageView imageViewCaptain = view.findViewById(R.id.imageViewCaptain);
        LinearLayout mainLayout = view.findViewById(R.id.main_layout);

        // Glide shows the player drawable while loading and when the photo fails to load.
        Glide.with(this).load(selectedTeam.captainPhoto)
                .error(R.drawable.player).placeholder(R.drawable.player).into(imageViewCaptain);

        ImageView imageViewViceCaptain = view.findViewById(R.id.imageViewViceCaptain);
        Glide.with(this).load(selectedTeam.viceCaptainPhoto)
                .error(R.drawable.player).placeholder(R.drawable.player).into(imageViewViceCaptain);

        LinearLayout kabaddiLayout = view.findViewById(R.id.kabaddi_layout);
        LinearLayout cricketLayout = view.findViewById(R.id.cricket_layout);
        // Any sport other than "Kabaddi" gets the cricket block. Putting the literal first also
        // sends a null statusMessage to the cricket branch instead of throwing.
        if ("Kabaddi".equals(ApiConfig.statusMessage)) {
            mainLayout.setBackgroundResource(R.drawable.myteam_bg_kb);
            kabaddiLayout.setVisibility(View.VISIBLE);
            cricketLayout.setVisibility(View.GONE);
        } else {
            int resId = getResources().getIdentifier(String.valueOf(R.mipmap.myteam_bg), "mipmap", requireActivity().getPackageName());
            // The background is set only when the lookup finds a resource; on 0 the row keeps its
            // layout background.
            if (resId != 0) {
                mainLayout.setBackgroundResource(resId);
            }
            cricketLayout.setVisibility(View.VISIBLE);
            kabaddiLayout.setVisibility(View.GONE);
        }

        TextView teamNameView = view.findViewById(R.id.view_list_tv_team_name);
        // Formatting with "%s" renders a null name as the text "null" rather than throwing.
        teamNameView.setText(String.format(Locale.US, "%s", selectedTeam.teamName));

        TextView captainNameView = view.findViewById(R.id.view_list_tv_captain_name);
        captainNameView.setText(String.format(Locale.US, "%s", selectedTeam.captainName));

        TextView viceCaptainNameView = view.findViewById(R.id.view_list_tv_vice_captain_name);
        viceCaptainNameView.setText(String.format(Locale.US, "%s", selectedTeam.viceCaptainName));

        TextView firstTeamCount = view.findViewById(R.id.first_team_count);
        // The counts are Strings, so setText shows them as text; an int here would be read as a
        // resource id.
        firstTeamCount.setText(selectedTeam.team1Count);

        TextView secondTeamCount = view.findViewById(R.id.second_team_count);
        secondTeamCount.setText(selectedTeam.team2Count);

        TextView textViewWk = view.findViewById(R.id.txt_wk);
        textViewWk.setText(String.format(Locale.US, "%s", selectedTeam.wkCount));

        TextView textViewDef = view.findViewById(R.id.txt_def);
        textViewDef.setText(String.format(Locale.US, "%s", selectedTeam.wkCount));

        TextView textViewBat = view.findViewById(R.id.view_list_tv_bat);
        textViewBat.setText(String.format(Locale.US, "%s", selectedTeam.batCount));

        TextView textViewAllRounder = view.findViewById(R.id.view_list_tv_all_rounder);
        textViewAllRounder.setText(String.format(Locale.US, "%s", selectedTeam.arCount));

        TextView viewListTvRai = view.findViewById(R.id.view_list_tv_rai);
        viewListTvRai.setText(String.format(Locale.US, "%s", selectedTeam.arCount));

        TextView viewListTvAr = view.findViewById(R.id.view_list_tv_ar);
        viewListTvAr.setText("" + selectedTeam.batCount);

        TextView viewListTvBowl = view.findViewById(R.id.view_list_tv_bowl);
        viewListTvBowl.setText(String.format(Locale.US, "%s", selectedTeam.bowlCount));

        TextView countryNameView = view.findViewById(R.id.countryName);
        countryNameView.setText(String.format(Locale.US, "%s", selectedTeam.team1ShortName));

        TextView countryName1View = view.findViewById(R.id.countryName1);
        countryName1View.setText(String.format(Locale.US, "%s", selectedTeam.team2ShortName));

        LinearLayout layout = view.findViewById(R.id.content);
        // Listeners capture the position at bind time; the notifyDataSetChanged in onResponse
        // rebinds rows so positions match the list after it changes.
        layout.setOnClickListener(new MyTeamOpenClickListener(this, position));

        ImageView btnEdit = view.findViewById(R.id.view_list_btn_edit);
        // From ContestViewActivity the edit and clone icons are hidden, though their listeners are
        // still attached below.
        if (source.equalsIgnoreCase("ContestViewActivity")) {
            btnEdit.setVisibility(View.GONE);
        } else btnEdit.setVisibility(View.VISIBLE);
        btnEdit.setOnClickListener(new EditTeamClickListener(this, position));
        ImageView btnClone = view.findViewById(R.id.view_list_btn_clone);
        if (source.equalsIgnoreCase("ContestViewActivity")) {
            btnClone.setVisibility(View.GONE);
        } else btnClone.setVisibility(View.VISIBLE);
        btnClone.setOnClickListener(new CreateTeamClickListener(this, position));
        // The NewLeagueActivity tab titles are refreshed on every row bind, using the current team
        // count and LeagueFragment.contestJoinedCount.
        if (source.equalsIgnoreCase("NewLeagueActivity"))
            NewLeagueActivity.updateTabTitles(teams.size(), LeagueFragment.contestJoinedCount);
    }

    @Override
    public final void onResponse(JSONObject jsonObject, int responseCode) {
        try {
            // Code 1 is a full reload: teams and players are cleared, then rebuilt from the
            // "players" and "teams" arrays.
            if (responseCode == 1) {
                teams.clear();
                // Players are parsed before teams because computeTeamCounts, called for each team,
                // looks them up in players.
                JSONArray playersArray = jsonObject.getJSONArray("players");
                players.clear();
                for (int i = 0; i < playersArray.length(); i++) {
                    JSONObject playerObject = playersArray.getJSONObject(i);
                    String id = playerObject.getString("p_id");
                    String name = playerObject.getString("name");
                    // A missing key makes getString or getDouble throw JSONException, and a
                    // non-numeric points string makes parseDouble throw NumberFormatException.
                    // Either jumps to the catch below and leaves the lists partly filled.
                    double credit = playerObject.getDouble("credit");
                    String points = playerObject.getString("points");
                    String photo = playerObject.getString("photo");
                    String playing_role = playerObject.getString("playing_role");
                    String battingStyle = playerObject.getString("battingStyle");
                    String bowlingStyle = playerObject.getString("bowlingStyle");
                    String born = playerObject.getString("born");
                    String country = playerObject.getString("country");
                    String modified = playerObject.getString("modified");
                    String status = playerObject.getString("status");
                    String team = playerObject.getString("team_short_name");
                    Players player = new Players(id, name, credit, Double.parseDouble(points),
                            photo, playing_role, battingStyle, bowlingStyle, born, country, status);
                    // computeTeamCounts compares this short name against the team's two short
                    // names.
                    player.team = team;
                    players.add(player);
                }

                JSONArray contestsArray = jsonObject.getJSONArray("teams");
                for (int i = 0; i < contestsArray.length(); i++) {
                    JSONObject contestObject = contestsArray.getJSONObject(i);
                    int id = contestObject.getInt("id");
                    String match = contestObject.getString("match_id");
                    String userId = contestObject.getString("user_id");
                    String created = contestObject.getString("created");
                    String team = contestObject.getString("team_name");
                    String player = contestObject.getString("player_id");
                    String captain = contestObject.getString("cap_id");
                    String captainName = contestObject.getString("captain");
                    String viceCaptain = contestObject.getString("vice_cap_id");
                    String viceCaptainName = contestObject.getString("vice_captain");
                    String captainPhoto = contestObject.getString("captain_photo");
                    String viceCaptainPhoto = contestObject.getString("vice_captain_photo");
                    String status = contestObject.getString("status");
                    String wk = contestObject.getString("wk");
                    String bat = contestObject.getString("bat");
                    String ar = contestObject.getString("ar");
                    String bowl = contestObject.getString("bowl");
                    String center = contestObject.getString("center");
                    String wkCount = contestObject.getString("wk_count");
                    String arCount = contestObject.getString("ar_count");
                    String batCount = contestObject.getString("bat_count");
                    String bowlCount = contestObject.getString("bowl_count");
                    double points = contestObject.getDouble("credit");
                    String team1ShortName = contestObject.getString("team1_short_name");
                    String team2ShortName = contestObject.getString("team2_short_name");
                    boolean existsField = contestObject.getBoolean("is_exists");

                    MyTeam myTeam = new MyTeam(id, match, userId, created, team, player, captainName, viceCaptainName,
                            wk, bat, ar, bowl, points, "0", "0", "", existsField);
                    myTeam.captainPhoto = captainPhoto;
                    myTeam.viceCaptainPhoto = viceCaptainPhoto;
                    myTeam.wkCount = wkCount;
                    myTeam.arCount = arCount;
                    myTeam.batCount = batCount;
                    myTeam.bowlCount = bowlCount;

                    myTeam.team1ShortName = team1ShortName;
                    myTeam.team2ShortName = team2ShortName;
                    myTeam.center = center;
                    myTeam.captainId = captain;
                    myTeam.viceCaptainId = viceCaptain;
                    // Both counts start at "0" and the short names are set before
                    // computeTeamCounts, which parses and increments these strings.
                    myTeam.team1Count = "0";
                    myTeam.team2Count = "0";
                    if (source.equalsIgnoreCase("NewLeagueActivity")) {
                        myTeam.inningsType = NewLeagueActivity.inningsType;
                        // String concatenation joins the id and inningsType; for example, id 57
                        // with inningsType "10" gives uniqueId "5710".
                        myTeam.uniqueId = id + NewLeagueActivity.inningsType;
                    }
                    computeTeamCounts(myTeam);
                    teams.add(myTeam);
                }
                // Only for NewLeagueActivity, the parsed teams list itself is handed to a
                // PlayersFetchTask on the shared executor, together with a CallbackDispatcher
                // built on this fragment.
                if (source.equalsIgnoreCase("NewLeagueActivity")) {
                    AsyncExecutor asyncExecutor = AsyncExecutor.instance;
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 25);
                    PlayersFetchTask task = new PlayersFetchTask(asyncExecutor, teams, callbackDispatcher, 1);
                    asyncExecutor.executor.execute(task);
                }

                int teamsSize = teams.size();
                // With 25 teams the button is hidden. With 1 to 24 it is shown with the next
                // number, so 3 teams gives "Create Team 4", but ContestViewActivity hides it
                // again. With 0 teams the button is left as it was.
                if (teamsSize == 25) {
                    createTeamButton.setVisibility(View.GONE);
                } else if (teamsSize > 0) {
                    createTeamButton.setVisibility(View.VISIBLE);
                    createTeamButton.setText("Create Team " + (teamsSize + 1));
                    if (source.equalsIgnoreCase("ContestViewActivity"))
                        createTeamButton.setVisibility(View.GONE);
                }
            } else if (responseCode == 2) {
                // Code 2 toasts the server's msg and then drops one entry from teams. If either
                // getString throws first, nothing is removed.
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("msg");
                Toast.makeText(this.requireActivity(), "" + message, Toast.LENGTH_SHORT).show();
                teams.remove(selectedPosition);

            } else if (responseCode == 3) {
                // Code 3 refreshes only players, without setting their team, and leaves teams and
                // their counts unchanged.
                JSONArray playersArray = jsonObject.getJSONArray("players");
                players.clear();
                for (int i = 0; i < playersArray.length(); i++) {
                    JSONObject playerObject = playersArray.getJSONObject(i);
                    String id = playerObject.getString("p_id");
                    String name = playerObject.getString("name");
                    double credit = playerObject.getDouble("credit");
                    String points = playerObject.getString("points");
                    String photo = playerObject.getString("photo");
                    String playing_role = playerObject.getString("playing_role");
                    String battingStyle = playerObject.getString("battingStyle");
                    String bowlingStyle = playerObject.getString("bowlingStyle");
                    String born = playerObject.getString("born");
                    String country = playerObject.getString("country");
                    String modified = playerObject.getString("modified");
                    String status = playerObject.getString("status");
                    Players player = new Players(id, name, credit, Double.parseDouble(points),
                            photo, playing_role, battingStyle, bowlingStyle, born, country, status);
                    players.add(player);
                }
            }
        } catch (Exception e) {
            // A parse failure shows the empty view and sets the tab count to 0, but the check
            // below hides the view again if teams were added before the failure.
            emptyLayout.setVisibility(View.VISIBLE);
            NewLeagueActivity.updateTabTitles(0, LeagueFragment.contestJoinedCount);
        }
        // This runs after every response code, success or failure. An empty list shows the empty
        // view and sets the NewLeagueActivity tab count to 0, and all rows are then rebound.
        if (teams.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            NewLeagueActivity.updateTabTitles(0, LeagueFragment.contestJoinedCount);
        } else emptyLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts a team's comma-separated player ids by side, looking each up in players. Ids that are
     * not found, or whose team matches neither short name, count for neither side. Both counts
     * must already hold integer strings and both short names must be non-null. Each matching entry
     * in players adds one, so an id present twice in players counts twice.
     */
    public final void computeTeamCounts(MyTeam t) {
        String[] pl = t.playerIds.split(",");
        for (int i = 0; i < pl.length; i++) {
            String pid = pl[i].toString();
            for (int j = 0; j < players.size(); j++) {
                if (pid.equalsIgnoreCase(players.get(j).id)) {
                    // With playerIds "11,12,13", players 11 and 12 on team "IND", 13 on "AUS",
                    // team1ShortName "IND" and team2ShortName "AUS", the result is team1Count "2"
                    // and team2Count "1".
                    if (t.team1ShortName.equalsIgnoreCase(players.get(j).team)) {
                        int count1 = Integer.parseInt(t.team1Count);
                        count1++;
                        t.team1Count = String.valueOf(count1);
                    } else if (t.team2ShortName.equalsIgnoreCase(players.get(j).team)) {
                        int count2 = Integer.parseInt(t.team2Count);
                        count2++;
                        t.team2Count = String.valueOf(count2);
                    }
                }
            }
        }
    }
}
