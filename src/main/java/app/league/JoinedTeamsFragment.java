/*
 * Shows the teams joined in one league as a paged list, and lets the current user switch their own
 * team before the match starts. newInstance packs the match, league and team list into arguments,
 * which onCreate reads back. onCreateView shows that list, or asks loadTeams for page "0" when it
 * is empty; the callback, showTeamsPage, then fills the shared teams list and adapter. bindItem
 * draws each row according to the match's seriesName, and a result with request code 11 replaces
 * the edited team and posts the switch to switch_team.php.
 */
package app.league;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.common.AppHelper;
import app.core.holder.DualHolder;
import app.network2.ApiHelper;
import app.network2.ColorPalette;
import app.network2.TextDrawable;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes itself as the ItemBinder to every RecyclerItemAdapter it builds, and bindItem fills one
 * row from the MyTeam at the given position.
 */
public class JoinedTeamsFragment extends androidx.fragment.app.Fragment implements ItemBinder {


    private static final String ARG_PARAM1 = "param1";
    /**
     * newInstance always stores "Active" under ARG_PARAM2, which onCreate reads into category;
     * onCreateView builds the list only when category is not "Winnings".
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_FROM_TYPE = "fromType";

    public String fromType;
    /**
     * Counts loaded rows whose user_id equals the stored user_id preference; it returns to 0 only
     * when loadTeams asks for page "0".
     */
    public int pageIndex = 0;
    /**
     * Starts at 1, is reset to 1 by a page "0" response, and grows by one for each later page that
     * returns rows.
     */
    public int pageSize = 1;

    /**
     * Holds MyTeam objects only, because bindItem and onActivityResult cast every element to
     * MyTeam.
     */
    public ArrayList teams = new ArrayList();
    public LeagueDetails leagueDetails;
    public MatchItem matchItem;
    public RecyclerView recyclerView;
    public LinearLayout progressLayout, noTeamLayout;
    public LinearLayout listHeader, header;
    /**
     * isRefreshing is cleared whenever a team page response arrives, and isLoading is set once a
     * page comes back with no rows.
     */
    public boolean isRefreshing = false;
    public boolean isLoading = false;
    /**
     * Static, so one value is shared by every instance; bindItem writes it into a row's
     * userTeamName when reading that name throws.
     */
    public static String defaultName = "";
    public TextView pointsLabel, joinWithLabel, rankLabel;
    public String category, type, slabId;
    public RecyclerItemAdapter teamAdapter;

    public JoinedTeamsFragment() {
    }

    public static JoinedTeamsFragment newInstance(MatchItem matchItem, LeagueDetails leagueDetails, ArrayList teams, ArrayList myteams, String type, String slabId, String fromType) {
        JoinedTeamsFragment fragment = new JoinedTeamsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, teams);
        args.putSerializable(ARG_PARAM3, matchItem);
        args.putSerializable(ARG_PARAM4, leagueDetails);
        args.putSerializable(ARG_PARAM5, myteams);
        args.putString(ARG_FROM_TYPE, fromType);
        args.putString("type", type);
        args.putString("slabid", slabId);
        args.putString(ARG_PARAM2, "Active");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only for request code 11 with non-null data, whatever the result code.
        if (requestCode == 11 && data != null) {
            String TeamName = data.getStringExtra("team_name");
            String TeamId = data.getStringExtra("team_id");
            String joinId = data.getStringExtra("joined_Id");

            try {
                // Replaces every row whose joinedId matches the returned myTeam, ignoring case. A
                // missing myTeam extra or a row with a null joinedId throws; the catch only logs
                // this and ends the loop early, so the request below is still sent.
                MyTeam myteam = (MyTeam) data.getSerializableExtra("myTeam");
                for (int i = 0; i < teams.size(); i++) {
                    MyTeam m = (MyTeam) teams.get(i);
                    if (m.joinedId.equalsIgnoreCase(myteam.joinedId)) {
                        teams.set(i, myteam);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList team = teams;
            // The list is rebound through a fresh adapter before the request goes out, so the row
            // shows the returned team before switch_team.php answers.
            teamAdapter = new RecyclerItemAdapter(team, R.layout.view_join_team_fragment_list, this, 1);
            recyclerView.setAdapter(teamAdapter);
            teamAdapter.notifyDataSetChanged();

            // Concatenation with an empty string turns a missing extra into the text "null"; for
            // example, a result with no team_id extra sends team_id=null.
            joinId = joinId + "";
            TeamId = TeamId + "";


            String reqBody = "joined_id=" + joinId + "&team_id=" + TeamId;
            final ApiHelper apiHelper = new ApiHelper(getActivity(), "switch_team.php", 0, reqBody, true, new DualHolder(this, TeamName, 0));
            apiHelper.execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads matchItem, category and leagueDetails without null checks, so the
        // fragment must be created through newInstance.
        if (getArguments() != null) {
            teams = (ArrayList) getArguments().getSerializable(ARG_PARAM1);
            matchItem = (MatchItem) getArguments().getSerializable(ARG_PARAM3);
            leagueDetails = (LeagueDetails) getArguments().getSerializable(ARG_PARAM4);
            ArrayList myTeamList = (ArrayList) getArguments().getSerializable(ARG_PARAM5);
            category = getArguments().getString(ARG_PARAM2);
            type = getArguments().getString("type");
            slabId = getArguments().getString("slabid");
            fromType = getArguments().getString(ARG_FROM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        TextView amountView = view.findViewById(R.id.tvTotalAmount);
        listHeader = view.findViewById(R.id.list_header);
        TextView teamsView = view.findViewById(R.id.textChange);
        header = view.findViewById(R.id.header);
        noTeamLayout = view.findViewById(R.id.no_team);
        pointsLabel = view.findViewById(R.id.points_label);
        rankLabel = view.findViewById(R.id.tvRankLable);
        progressLayout = view.findViewById(R.id.progressBar);
        joinWithLabel = view.findViewById(R.id.fragment_join_team_tv_join_with);



        // seriesName sets the header: for "UPCOMING", ignoring case, the points and rank labels
        // are hidden, and bindItem hides the same columns on each row.
        if (matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            pointsLabel.setVisibility(View.GONE);
            rankLabel.setVisibility(View.GONE);
        } else {
            pointsLabel.setVisibility(View.VISIBLE);
            rankLabel.setVisibility(View.VISIBLE);
        }

        TextView descView = view.findViewById(R.id.textDesciprion);
        // For the "Winnings" category the whole list setup is skipped, which leaves recyclerView
        // null and sends no teams request.
        if (!category.equalsIgnoreCase("Winnings")) {
            teamsView.setText("Total Winners");
            descView.setVisibility(View.GONE);
            listHeader.setVisibility(View.VISIBLE);


            // leagueDetails.winnerCount is shown as the total amount. bindItem parses the same field as
            // an integer for matches that are neither UPCOMING nor LIVE.
            amountView.setText(leagueDetails.winnerCount);


            recyclerView = view.findViewById(R.id.recylerView);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
            recyclerView.setLayoutManager(mLayoutManager);

            // A non-empty list from the arguments is shown at once without a request, and a
            // PaginationScrollListener is attached to the same layout manager.
            if (teams != null && teams.size() > 0) {
                noTeamLayout.setVisibility(View.GONE);
                header.setVisibility(View.VISIBLE);

                ArrayList team = teams;
                teamAdapter = new RecyclerItemAdapter(team, R.layout.view_join_team_fragment_list, this, 1);
                recyclerView.setAdapter(teamAdapter);
                recyclerView.setOnScrollListener(new PaginationScrollListener(this, mLayoutManager));
            } else {
                // A null or empty list asks for page "0" and shows the no-team view. showTeamsPage
                // hides that view once rows arrive, and builds the adapter there because
                // teamAdapter is still null.
                loadTeams("0");
                noTeamLayout.setVisibility(View.VISIBLE);
                header.setVisibility(View.GONE);
            }
        }

        return view;


    }

    @Override
    public void bindItem(View v, List items, int position, int requestCode) {
        int txtBackgroundColor = ColorPalette.DEFAULT.getRandomColor();
        MyTeam match = (MyTeam) items.get(position);
        LinearLayout contentPanel = v.findViewById(R.id.contentPanel);
        CircularImageView profile_pic = v.findViewById(R.id.view_list_cimg_picture);
        TextView playerName = v.findViewById(R.id.view_list_player_name);
        TextView switchTeams = v.findViewById(R.id.fragment_join_team_btn_switch_teams);
        TextView wonTimes = v.findViewById(R.id.wonTimes);
        TextView points = v.findViewById(R.id.points);
        TextView rank = v.findViewById(R.id.rank);

        // The switch button shows only for "UPCOMING" matches, and only on rows whose userId
        // equals the stored user_id preference, ignoring case.
        if (matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            switchTeams.setVisibility(View.VISIBLE);
            if (AppHelper.getPreference("user_id").equalsIgnoreCase(match.userId))
                switchTeams.setVisibility(View.VISIBLE);
            else
                switchTeams.setVisibility(View.GONE);

        } else {
            switchTeams.setVisibility(View.GONE);
        }

        switchTeams.setOnClickListener(new TeamSelectClickListener(this, match));


        // The avatar letter is the first character of the name. If that throws, the catch writes
        // defaultName into match.userTeamName on the model itself and takes the letter from there.
        String letter = null;

        TextDrawable textDrawable = null;
        try {
            // A name made only of spaces builds no drawable and does not fall back to defaultName;
            // only an exception, such as one from a null userTeamName, does.
            if (match.userTeamName.trim().length() > 0) {
                letter = match.userTeamName.substring(0, 1);
                textDrawable = TextDrawable.builder().buildOval(txtBackgroundColor, letter.toUpperCase());
            }
        } catch (Exception ex) {
            match.userTeamName = defaultName;
            if (match.userTeamName.length() > 0) {
                letter = defaultName.substring(0, 1);
                textDrawable = TextDrawable.builder().buildOval(txtBackgroundColor, letter.toUpperCase());
            }
            ex.printStackTrace();
        }


        try {
            // The letter drawable is used only if the Glide call itself throws; a failed image
            // load shows default_user through error() instead.
            Glide.with(getActivity())
                    .load(match.photo)
                    .error(R.drawable.default_user)
                    .placeholder(R.drawable.default_user)
                    .into(profile_pic);
        } catch (Exception ex) {
            profile_pic.setBackgroundDrawable(textDrawable);
        }

        // Row content follows seriesName. "UPCOMING" hides points and rank, and "LIVE" shows
        // points and "# rank". Any other value sets the rank text and, when winningAmount is not
        // empty, adds a second coloured line with the amount under the name.
        if (matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            points.setVisibility(View.GONE);
            playerName.setText(match.userTeamName + "");
            wonTimes.setText(match.wonTimes);
            rank.setText("-");
            rank.setVisibility(View.GONE);
        } else if (matchItem.seriesName.equalsIgnoreCase("LIVE")) {
            points.setVisibility(View.VISIBLE);
            points.setText(match.points + "");
            playerName.setText(match.userTeamName + "");
            wonTimes.setText(match.wonTimes);
            rank.setText("# " + match.rank);
            rank.setVisibility(View.VISIBLE);
        } else {
            points.setVisibility(View.VISIBLE);
            points.setText(match.points + "");
            // Integer.parseInt throws on a winnerCount that is not plain digits, such as "1,000", so
            // this branch needs winnerCount to hold an integer.
            int rankNum = Integer.parseInt(leagueDetails.winnerCount);
            // A null winningAmount throws here, while an empty one shows the plain team name.
            if (match.winningAmount.equalsIgnoreCase("")) {
                wonTimes.setText(match.wonTimes);
                playerName.setText(match.userTeamName + "");
            } else {
                wonTimes.setText(match.wonTimes);
                // Html.fromHtml renders the font tag and the <br/>, which puts the amount on its
                // own line below the team name.
                playerName.setText(Html.fromHtml(match.userTeamName + "<br/>" + "<font color=#8BC34A>" + match.winningAmount + "</font>"));
            }
            rank.setText("# " + match.rank + "");

        }

        contentPanel.setOnClickListener(new MatchTeamsClickListener(this, match));

        // Both branches set a colour on every bind, so a recycled row never keeps the highlight of
        // an earlier team.
        if (match.userId.equalsIgnoreCase(AppHelper.getPreference("user_id"))) {
            contentPanel.setBackgroundColor(getResources().getColor(R.color.teamName));
        } else {
            contentPanel.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Page "0" resets pageIndex and shows the progress view; later pages load without it. The
     * query is joined onto the path: for league 5, page "2", user 9 and match 3 it reads
     * get_join_teams_v6.php?league_id=5&page_id=2&user_id=9&match_id=3. The callback hands the
     * response and the same pageID to showTeamsPage.
     */
    public final void loadTeams(String pageID) {
        if (pageID.equals("0")) {
            pageIndex = 0;
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
        String leagueID = leagueDetails.leagueId + "";

        String userId = Profile.getInstance().getUserId();

        String url = "get_join_teams_v6.php?";

        String keyID = leagueDetails.matchId + "";
        String reqBody = "league_id=" + leagueID + "&page_id=" + pageID + "&user_id=" + userId + "&match_id=" + keyID;
        final ApiHelper apiHelper = new ApiHelper(getActivity(), url + reqBody, 0, "", true, (response, code) -> showTeamsPage(pageID, response));
        apiHelper.execute();
    }

    /**
     * Adds one page of joined teams to the list; page "0" replaces it. pageIndex counts the user's
     * own teams, pageSize is the next page to ask for, and an empty page ends the paging.
     */
    public final void showTeamsPage(String pageID, JSONObject response) throws org.json.JSONException {
        progressLayout.setVisibility(View.GONE);
        isRefreshing = false;
        // Any status other than the string "200" returns with the list and counters unchanged; the
        // progress view has already been hidden.
        if (!response.getString("status").equals("200")) {
            return;
        }
        if (teams == null) {
            teams = new ArrayList();
        }
        if (pageID.equals("0")) {
            teams.clear();
            pageSize = 1;
        }
        JSONArray data = response.getJSONArray("teams");
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.getJSONObject(i);
            String userId = object.getString("user_id");
            // getString, getInt and getDouble throw JSONException on a missing or mistyped key.
            // That ends the method with the earlier rows of this page already added and the
            // adapter not notified.
            MyTeam model = new MyTeam(object.getInt("team_id"), object.getString("match_id"), userId, object.getString("created"),
                    object.getString("team_name"), object.getString("player_id"), object.getString("captain"), object.getString("vice_captain"),
                    object.getString("wk"), object.getString("bat"), object.getString("ar"), object.getString("bowl"), object.getDouble("credit"),
                    object.getString("rank"), object.getString("points"), object.getString("winning_amount"), false);
            model.userTeamName = object.getString("user_team_name");
            model.photo = object.getString("photo");
            model.captainId = object.getString("captain_id");
            model.viceCaptainId = object.getString("vice_captain_id");
            model.id = object.getString("id");
            // For example, a page of 10 rows in which 2 carry the stored user_id adds 2 to
            // pageIndex.
            if (userId.equalsIgnoreCase(AppHelper.getPreference("user_id"))) {
                pageIndex++;
            }
            teams.add(model);
        }
        // An empty page sets isLoading and leaves pageSize alone, and page "0" never raises it.
        // For example, pages "0", "1" and "2" with rows, then an empty page, leave pageSize at 3.
        if (data.length() == 0) {
            isLoading = true;
        } else if (!pageID.equals("0")) {
            pageSize++;
        }
        // The no-team view is only hidden here; an empty result leaves both views as they were.
        if (teams.size() > 0) {
            noTeamLayout.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }
        // The adapter and scroll listener are built only while teamAdapter is null; later pages
        // reuse them and just notify.
        if (teamAdapter == null) {
            teamAdapter = new RecyclerItemAdapter(teams, R.layout.view_join_team_fragment_list, this, 1);
            recyclerView.setAdapter(teamAdapter);
            recyclerView.setOnScrollListener(new PaginationScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        }
        teamAdapter.notifyDataSetChanged();
    }
}
