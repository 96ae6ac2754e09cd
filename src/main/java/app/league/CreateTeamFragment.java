/*
 * Builds the player-picking list for one role tab of a team builder and keeps it in step with
 * state held on the host activity and its static fields. onCreateView inflates the list and finds
 * the cap markers and reset button in the activity layout. It then sets role codes and pick limits
 * from ApiConfig.statusMessage, restores a saved team from the intent when one is present, and
 * finally calls filterPlayers for the role passed to newInstance. filterPlayers copies the
 * matching players out of the shared CreateTeamNewAcitvity.allPlayers into displayedPlayers and
 * sorts them, and the adapter calls bindItem for each row. updateCapViews turns the picked count
 * into filled and empty slot markers, and the click listeners receive this fragment so they reach
 * the same fields.
 */
package app.league;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;
import app.network2.ApiConfig;
import app.sort.MultiComparator;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.bumptech.glide.Glide;
import com.pelrorex.vijayibhawa.activity.CreateTeamNewAcitvity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Lists the players of one role and lets the user pick them for a team.
 */
public class CreateTeamFragment extends androidx.fragment.app.Fragment implements RefreshListener, SelectionListener, ItemBinder {

    public final String tag = "CreateTeamFragment";
    /**
     * Bundle key under which newInstance stores the role code; onCreate reads it back into
     * positionFilter.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Role code whose players this fragment lists. It stays "WK" only when the fragment has no
     * arguments; a fragment made by newInstance takes param1 instead, and a null param1 makes
     * filterPlayers throw NullPointerException at position.equalsIgnoreCase.
     */
    public String positionFilter = "WK";
    public RecyclerView playerList;
    /**
     * filterPlayers clears and refills this same list instance; the adapter is built over it once
     * in onCreateView.
     */
    public final ArrayList displayedPlayers = new ArrayList(); // view_create_team_list
    /**
     * Created once in onCreateView with this fragment as its ItemBinder, so each row is filled by
     * bindItem. A change to the rows, to hideUnselected or to a player's flags shows only after
     * notifyDataSetChanged, which is why the toggle handler, filterPlayers and the restore path
     * call it.
     */
    public RecyclerItemAdapter adapter;

    /**
     * Assigned in onCreateView. setupRoleLimits and filterPlayers dereference it, so neither may
     * run before that assignment.
     */
    public CreateTeamNewAcitvity hostActivity;
    /**
     * Its listener copies the on state into hideUnselected, which bindItem reads to hide the row
     * content of players whose rank is not 1.
     */
    public LabeledSwitch toggleSwitch;
    /**
     * Header texts for each role; filterPlayers copies the one whose role code matches into
     * roleLabel. Apart from wicketKeeperLabel they stay null until setupRoleLimits or the sport
     * block at the end of onCreateView builds them.
     */
    public String batsmanLabel;
    public String allRoundersLabel;
    public String bowlersLabel;
    public String wicketKeeperLabel = "";
    public String wicketKeeperHintText = "";
    /**
     * Built next to the labels from the same min and max values, with "You can pick only" in place
     * of "Pick". This class builds them but shows none of them.
     */
    public String allRoundersHint;
    public String batsmanHint;
    public String bowlersHint;

    /**
     * Built from hostActivity.maxPerTeam once the sport limits are set, e.g. Football's 7 gives
     * "Max 7 players from one team".
     */
    public String maxPlayersLabel;
    /**
     * Built from hostActivity.squadSize, e.g. a squad of 11 gives a message ending in "than 11".
     */
    public String limitMessage;

    /**
     * These are Cricket codes by default and are rewritten per sport in onCreateView and setupRoleLimits.
     * filterPlayers and the tab titles read whatever values they hold at the time.
     */
    public String batRole = "BAT", allRounderRole = "AR", bowlerRole = "BOWL", keeperRole = "WK";

    /**
     * These are Cricket defaults. Labels and hints are built from the values held when onCreateView or
     * setupRoleLimits runs.
     */
    public int allRounderMin = 1, allRounderMax = 4,
            batsmanMin = 3, batsmanMax = 6, bowlerMin = 3,
            bowlerMax = 6, keeperPick = 1, keeperMax = 4;

    /**
     * Default 11; onCreateView sets 8 for Basketball and 7 for Kabaddi before any limits are computed.
     */
    public int teamSize = 11;

    /**
     * Eleven marker pairs from the activity layout: capNLabel is the filled marker for slot N and
     * capNDisLabel the empty one. updateCapViews shows one view of each pair for the slots it
     * handles, and onCreateView hides slots past the sport's team size.
     */
    public TextView cap1Label;
    public TextView cap1DisLabel;
    public TextView cap2Label;
    public TextView cap2DisLabel;
    public TextView cap3Label;
    public TextView cap3DisLabel;
    public TextView cap4Label;
    public TextView cap4DisLabel;
    public TextView cap5Label;
    public TextView cap5DisLabel;
    public TextView cap6Label;
    public TextView cap6DisLabel;
    public TextView cap7Label;
    public TextView cap7DisLabel;
    public TextView cap8Label;
    public TextView cap8DisLabel;
    public TextView cap9Label;
    public TextView cap9DisLabel;
    public TextView cap10Label;
    public TextView cap10DisLabel;
    public TextView cap11Label;
    public TextView cap11DisLabel;
    /**
     * Found in the activity layout. filterPlayers tints it accent and enables it when
     * hostActivity.selectedCount is above 0, and greys and disables it at 0.
     */
    public ImageButton resetButton;
    /**
     * Read by bindItem on every bind, which is why the toggle handler rebinds all rows after
     * changing it; no player is removed from displayedPlayers.
     */
    public boolean hideUnselected = false;
    /**
     * Column headings. Three of them get sort click listeners in onCreateView, and filterPlayers
     * sets an arrow drawable on each heading to show which column and direction is active.
     */
    public TextView roleLabel;
    public TextView selectedByHeading;
    public TextView infoLabel;
    public TextView nameLabel;
    public TextView creditLabel;
    /**
     * This is non-null only when the intent carried a "myTeam" extra. onCreateView then restores that team,
     * and filterPlayers re-applies the per-team limits.
     */
    public MyTeam savedTeam = null;
    /**
     * The match is read here and again in onCreateView, so rows bind against the match selected when the view
     * was built.
     */
    public MatchItem match = MainActivity.selectedMatch;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the role
     * is passed through newInstance and the arguments Bundle instead.
     */
    public CreateTeamFragment() {
        new ArrayList<>();
        Executors.newSingleThreadExecutor();
    }


    /**
     * Stores the role in the arguments Bundle rather than a field, so it survives when the
     * framework recreates the fragment and onCreate reads it back.
     */
    public static CreateTeamFragment newInstance(String param1) {
        CreateTeamFragment fragment = new CreateTeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments positionFilter keeps its default "WK".
        if (getArguments() != null) {
            positionFilter = getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(com.vijayibhawa.R.layout.fragment_team_cricket, container, false);

        // The rest of onCreateView and bindItem read team1ShortName and roundName from this match,
        // so MainActivity.selectedMatch must be set before this view is created.
        match = MainActivity.selectedMatch;
        // Resets the static sort-direction flags that filterPlayers reads. isLoading for the info
        // column and isTeamSaved for the credit column start false, so those columns first sort
        // reversed; alwaysTrue for the selected-by column starts true. They are static, so
        // building any tab's view resets them for all tabs.
        CreateTeamNewAcitvity.isLoading = CreateTeamNewAcitvity.isTeamSaved = Boolean.valueOf(false);
        CreateTeamNewAcitvity.alwaysTrue = Boolean.valueOf(true);
        // The cast throws ClassCastException unless getActivity() returns a CreateTeamNewAcitvity.
        // Everything below reads and writes that activity's counters and views.
        hostActivity = (CreateTeamNewAcitvity) getActivity();
        toggleSwitch = view.findViewById(com.vijayibhawa.R.id.switch1);
        // The handler only flips the flag and rebinds; hiding is done per row in bindItem.
        toggleSwitch.setOnToggledListener((toggleableView, isOn) -> {
            hideUnselected = isOn;
            adapter.notifyDataSetChanged();
        });

        ImageView img_team2 = view.findViewById(com.vijayibhawa.R.id.img_team2);
        selectedByHeading = (TextView) view.findViewById(com.vijayibhawa.R.id.selectedByHeading);
        roleLabel = (TextView) view.findViewById(com.vijayibhawa.R.id.fragement_create_team_tv_player_role);
        infoLabel = (TextView) view.findViewById(com.appsflyer.R.id.info);
        nameLabel = (TextView) view.findViewById(com.vijayibhawa.R.id.player_name);
        creditLabel = (TextView) view.findViewById(com.vijayibhawa.R.id.credit);
        playerList = (RecyclerView) view.findViewById(com.vijayibhawa.R.id.cust_list_query);
        getActivity();
        playerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that adapter changes do not change its own size, so item changes
        // skip a relayout of the list container.
        playerList.setHasFixedSize(true);
        getActivity();
        // Each row inflates view_create_team_list and is filled by this fragment's bindItem.
        adapter = new RecyclerItemAdapter(displayedPlayers, com.vijayibhawa.R.layout.view_create_team_list, this, 1);
        adapter.notifyDataSetChanged();
            try {
                // A roundName of "0" hides the toggle for the whole screen; bindItem applies the
                // same test per row and also hides the playing text. A null match throws inside
                // the try and is printed, so onCreateView goes on.
                if (match.getRoundName()!=null && match.getRoundName().equalsIgnoreCase("0")){
                    toggleSwitch.setVisibility(View.GONE);
                }
                else {
                    toggleSwitch.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        // When the activity's count text already reads the full team size as a bare number, 7 for
        // Kabaddi and 11 otherwise, updateSelectionStates(true) is called before the adapter is
        // attached.
        if (ApiConfig.statusMessage == "Kabaddi" ? hostActivity.playersCountText.getText().equals(new StringBuilder().append("").append(7).toString()) : hostActivity.playersCountText.getText().equals(new StringBuilder().append("").append(11).toString())) {
            CreateTeamNewAcitvity.updateSelectionStates(true);
        }
        playerList.setAdapter(adapter);
        // The count text is written as picked over total, e.g. 4 picks in Cricket gives "4/11";
        // Football and Basketball leave the text as it was here.
        if (ApiConfig.statusMessage == "Kabaddi") {
            hostActivity.playersCountText.setText("" + hostActivity.selectedCount + "/7");
        } else if (ApiConfig.statusMessage == "Cricket") {
            hostActivity.playersCountText.setText("" + hostActivity.selectedCount + "/11");
        }
        // The reset button and the cap markers are looked up through getActivity(), not in the inflated
        // view, so they must exist in that layout rather than in fragment_team_cricket.
        resetButton = (ImageButton) getActivity().findViewById(com.vijayibhawa.R.id.reset);
        resetButton.setOnClickListener(new ResetTeamClickListener(this));

        // All 22 markers must exist in the activity layout. A missing id gives null here, and the
        // later setVisibility calls in this method and in updateCapViews then throw
        // NullPointerException.
        cap1Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap1);
        cap2Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap2);
        cap3Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap3);
        cap4Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap4);
        cap5Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap5);
        cap6Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap6);
        cap7Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap7);
        cap8Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap8);
        cap9Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap9);
        cap10Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap10);
        cap11Label = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap11);
        cap1DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap1Dis);
        cap2DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap2Dis);
        cap3DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap3Dis);
        cap4DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap4Dis);
        cap5DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap5Dis);
        cap6DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap6Dis);
        cap7DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap7Dis);
        cap8DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap8Dis);
        cap9DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap9Dis);
        cap10DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap10Dis);
        cap11DisLabel = (TextView) getActivity().findViewById(com.vijayibhawa.R.id.cap11Dis);
        // Sets only the role codes; the limits that go with them come from setupRoleLimits and the
        // block after the try below.
        if (ApiConfig.statusMessage.equals("Cricket")) {
            keeperRole = "WK";
            batRole = "BAT";
            allRounderRole = "AR";
            bowlerRole = "BOWL";

        } else if (ApiConfig.statusMessage.equals("Football")) {
            // Football maps the four slots to GK, DEF, ST and MID, in the order keeper, bat,
            // all-rounder, bowler.
            keeperRole = "GK";
            batRole = "DEF";
            allRounderRole = "ST";
            bowlerRole = "MID";
        } else if (ApiConfig.statusMessage.equals("Kabaddi")) {
            // The Kabaddi branch sets three codes and leaves bowlerRole at its earlier value,
            // "BOWL" on a fresh fragment.
            keeperRole = "DEF";
            batRole = "AR";
            allRounderRole = "RAI";
        }
        ImageView img_team1 = (ImageView) view.findViewById(com.vijayibhawa.R.id.img_team1);
        // teamSize here is still the field value, 11 on a fresh fragment, because the sport switch
        // that changes it runs just below.
        if (hostActivity.playersCountText.getText().equals("" + teamSize)) {
            CreateTeamNewAcitvity.updateSelectionStates(true);
        }
        playerList.setAdapter(adapter);
        // teamSize must be set here before setupRoleLimits, which copies it into
        // hostActivity.squadSize for Cricket and Football; Football matches no branch and keeps
        // the current value. Basketball hides both markers of slots 9 to 11 and Kabaddi both
        // markers of slots 8 to 11. Cricket hides the filled markers of 9 to 11 and shows their
        // empty ones, and updateCapViews then sets each pair by count.
        if (ApiConfig.statusMessage.equalsIgnoreCase("Basketball")) {
            teamSize = 8;
            cap9Label.setVisibility(View.GONE);
            cap10Label.setVisibility(View.GONE);
            cap11Label.setVisibility(View.GONE);
            cap9DisLabel.setVisibility(View.GONE);
            cap10DisLabel.setVisibility(View.GONE);
            cap11DisLabel.setVisibility(View.GONE);
        } else if (ApiConfig.statusMessage.equalsIgnoreCase("Cricket")) {
            teamSize = 11;
            cap9Label.setVisibility(View.GONE);
            cap10Label.setVisibility(View.GONE);
            cap11Label.setVisibility(View.GONE);
            cap9DisLabel.setVisibility(View.VISIBLE);
            cap10DisLabel.setVisibility(View.VISIBLE);
            cap11DisLabel.setVisibility(View.VISIBLE);
        } else if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")) {
            teamSize = 7;
            cap8Label.setVisibility(View.GONE);
            cap9Label.setVisibility(View.GONE);
            cap10Label.setVisibility(View.GONE);
            cap11Label.setVisibility(View.GONE);
            cap8DisLabel.setVisibility(View.GONE);
            cap9DisLabel.setVisibility(View.GONE);
            cap10DisLabel.setVisibility(View.GONE);
            cap11DisLabel.setVisibility(View.GONE);
        }
        // Draws the markers for the count the activity already holds, before any saved team is
        // restored; the Cricket and Kabaddi restore paths call it again after setting
        // selectedCount.
        updateCapViews(hostActivity.selectedCount);


        // Each sort listener is given this fragment. filterPlayers reads
        // CreateTeamNewAcitvity.emptyText to decide which column drives the order.
        selectedByHeading.setOnClickListener(new SortByPercentClickListener(this));
        infoLabel.setOnClickListener(new SortByInfoClickListener(this));
        creditLabel.setOnClickListener(new CreditSortClickListener(this));

        try {
            // Runs first so the role codes and tab titles below use this sport's values. It has no
            // Kabaddi branch; the block after the try sets the Kabaddi limits.
            setupRoleLimits();
            // getSerializableExtra returns null when the extra is absent, which takes the else
            // branch and clears every selection.
            savedTeam = (MyTeam) getActivity().getIntent().getSerializableExtra("myTeam");
            getActivity().getIntent().getIntExtra("isUpdate", 0);

            if (savedTeam != null) {
                // The four role counters come from the saved team's lists: first from keepers,
                // second from batsmen, third from all-rounders and fourth from bowlers. The tab
                // titles below show them at tab indexes 0, 1, 2 and 3 in that order.
                hostActivity.firstRoleCount = savedTeam.getWicketKeepers().size();
                hostActivity.thirdRoleCount = savedTeam.getAllRounders().size();
                hostActivity.fourthRoleCount = savedTeam.getBowlers().size();
                hostActivity.secondRoleCount = savedTeam.getBatsmen().size();
                // selectedCount is set to teamSize rather than counted from the ids, so with
                // teamSize 11 the count text reads "11/11".
                hostActivity.selectedCount = teamSize;
                if (ApiConfig.statusMessage == "Kabaddi") {
                    hostActivity.playersCountText.setText(hostActivity.selectedCount + "/" + teamSize );
                } else {
                    hostActivity.playersCountText.setText("" + hostActivity.selectedCount + "/" + teamSize);
                }

                // The next button's own background drawable is tinted in place and set back:
                // accent and enabled for a full count, grey and disabled otherwise, with
                // updateSelectionStates given the same state.
                if (hostActivity.selectedCount == teamSize) {
                    Drawable description = hostActivity.nextButton.getBackground();
                    DrawableCompat.setTintList(description, ResourcesCompat.getColorStateList(getResources(), com.vijayibhawa.R.color.colorAccent, null));
                    hostActivity.nextButton.setEnabled(true);
                    hostActivity.nextButton.setBackground(description);
                    CreateTeamNewAcitvity.updateSelectionStates(true);
                    adapter.notifyDataSetChanged();
                } else {
                    Drawable description = hostActivity.nextButton.getBackground();
                    DrawableCompat.setTintList(description, ResourcesCompat.getColorStateList(getResources(), com.vijayibhawa.R.color.grey, null));
                    hostActivity.nextButton.setEnabled(false);
                    hostActivity.nextButton.setBackground(description);
                    CreateTeamNewAcitvity.updateSelectionStates(false);
                    adapter.notifyDataSetChanged();
                }


                // creditsUsed takes the saved total, and the remaining-credit text is 100 minus
                // it, e.g. 88 used gives "12.0".
                hostActivity.creditsUsed = (double) savedTeam.getUsedCredits();
                hostActivity.creditScoreText.setText((100.0d - savedTeam.getUsedCredits()) + "");
                // playerIds is a comma-separated list, and each id is matched against allPlayers
                // ignoring case, one full pass of allPlayers per id. Matched players are marked
                // selected on the shared objects themselves.
                String[] players = savedTeam.getPlayerIds().split(",");
                for (int i = 0; i < players.length; i++) {
                    String pId = "" + players[i];
                    for (int j = 0; j < CreateTeamNewAcitvity.allPlayers.size(); j++) {
                        Players playerDetailsPojo = (Players) CreateTeamNewAcitvity.allPlayers.get(j);
                        if (pId.equalsIgnoreCase(playerDetailsPojo.getId())) {
                            playerDetailsPojo.setSelected(true);
                            // Captain and vice-captain are found by name, not id. markPremium is
                            // tried only when the name is not the captain's, so one player gets at
                            // most one of the two marks.
                            if (savedTeam.getCaptain().equalsIgnoreCase(playerDetailsPojo.getName())) {
                                playerDetailsPojo.markTrusted();
                            } else if (savedTeam.getViceCaptain().equalsIgnoreCase(playerDetailsPojo.getName())) {
                                playerDetailsPojo.markPremium();
                            }
                        }
                    }
                }
                // A selected player counts for team 1 when its display name equals
                // match.getTeam1ShortName() ignoring case, and for team 2 otherwise. For example, 11 picks
                // with 6 matching give k1 = 6 and k2 = 5. bindItem uses the same test for the team
                // tag colour.
                int k1 = 0;
                int k2 = 0;
                // Counts only players whose selected flag is set, which includes the ones the loop
                // above just marked.
                for (int i2 = 0; i2 < CreateTeamNewAcitvity.allPlayers.size(); i2++) {
                    Players pmd = (Players) CreateTeamNewAcitvity.allPlayers.get(i2);
                    if (pmd.isSelected()) {
                        if (pmd.getDisplayName().equalsIgnoreCase(match.getTeam1ShortName())) {
                            k1++;
                        } else {
                            k2++;
                        }
                    }
                }
                // The per-team counts go to the activity's text views and to its counters; the
                // limit checks below read the text views back.
                hostActivity.team1PlayersText.setText("" + k1);
                hostActivity.team2PlayersText.setText("" + k2);
                hostActivity.team1SelectedCount = k1;
                hostActivity.team2SelectedCount = k2;

                // Cricket checks each team's count against 7, or 10 when inningsType is "10". A
                // count above that value calls markDoubtful with false, and a count equal to it
                // calls markDoubtful with true. Each check tests team 1 first and looks at team 2
                // only when team 1 does not match, e.g. k1 = 7 and k2 = 4 call markDoubtful("7",
                // true). Football and Basketball restores match neither branch, so their tab
                // titles and markers are not refreshed here.
                if (ApiConfig.statusMessage == "Cricket") {
                    if (!NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                        if (k1 > 7) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(false));
                        } else if (k2 > 7) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(false));
                        }
                        if (hostActivity.team1PlayersText.getText().toString().equalsIgnoreCase("7")) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(true));
                        } else if (hostActivity.team2PlayersText.getText().toString().equalsIgnoreCase("7")) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(true));
                        }
                    } else {
                        if (k1 > 10) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(false));
                        } else if (k2 > 10) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(false));
                        }
                        if (hostActivity.team1PlayersText.getText().toString().equalsIgnoreCase("10")) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(true));
                        } else if (hostActivity.team2PlayersText.getText().toString().equalsIgnoreCase("10")) {
                            CreateTeamNewAcitvity.markDoubtful(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(true));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Tab titles pair a role code with its count, e.g. "WK (1)" and "BAT (4)". The
                    // tab layout needs at least four tabs; getTabAt returns null for a missing
                    // index, and the outer catch then ends the restore.
                    hostActivity.tabLayout.getTabAt(0).setText(keeperRole + " (" + hostActivity.firstRoleCount + ")");
                    hostActivity.tabLayout.getTabAt(1).setText(batRole + " (" + hostActivity.secondRoleCount + ")");
                    hostActivity.tabLayout.getTabAt(3).setText(bowlerRole + " (" + hostActivity.fourthRoleCount + ")");
                    hostActivity.tabLayout.getTabAt(2).setText(allRounderRole + " (" + hostActivity.thirdRoleCount + ")");
                    adapter.notifyDataSetChanged();
                    updateCapViews(hostActivity.selectedCount);
                } else if (ApiConfig.statusMessage == "Kabaddi") {
                    // Kabaddi uses 5 per team and markSubstitutes in the same over and equal
                    // pattern as Cricket, e.g. k1 = 5 calls markSubstitutes("5", true).
                    if (ApiConfig.statusMessage.equals("Kabaddi") || ApiConfig.statusMessage.equals("Basketball")) {
                        if (k1 > 5) {
                            CreateTeamNewAcitvity.markSubstitutes(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(false));
                        } else if (k2 > 5) {
                            CreateTeamNewAcitvity.markSubstitutes(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(false));
                        }
                        if (hostActivity.team1PlayersText.getText().toString().equalsIgnoreCase("5")) {
                            CreateTeamNewAcitvity.markSubstitutes(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(true));
                        } else if (hostActivity.team2PlayersText.getText().toString().equalsIgnoreCase("5")) {
                            CreateTeamNewAcitvity.markSubstitutes(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(true));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    hostActivity.tabLayout.getTabAt(0).setText(keeperRole + " (" + hostActivity.firstRoleCount + ")");
                    hostActivity.tabLayout.getTabAt(1).setText(batRole + " (" + hostActivity.secondRoleCount + ")");
                    hostActivity.tabLayout.getTabAt(3).setText(bowlerRole + " (" + hostActivity.fourthRoleCount + ")");
                    hostActivity.tabLayout.getTabAt(2).setText(allRounderRole + " (" + hostActivity.thirdRoleCount + ")");
                    adapter.notifyDataSetChanged();
                    updateCapViews(hostActivity.selectedCount);
                }
            } else {
                // With no saved team each player in the shared allPlayers list is deselected, so
                // picks held on those objects from an earlier screen do not carry into a new team.
                for (int i3 = 0; i3 < CreateTeamNewAcitvity.allPlayers.size(); i3++) {
                    ((Players) CreateTeamNewAcitvity.allPlayers.get(i3)).setSelected(false);
                }
                CreateTeamNewAcitvity.updateSelectionStates(false);
                adapter.notifyDataSetChanged();
                hostActivity.updateTeamBalance();
            }

        } catch (Exception e3) {
        }
        // This block runs whether or not the restore above threw. It repeats the Cricket, Football
        // and Basketball values of setupRoleLimits, and it is the only place Kabaddi limits are
        // set. Unlike the call above it sits outside any try, so Integer.parseInt on a non-numeric
        // inningsType ends onCreateView with a NumberFormatException.
        if (ApiConfig.statusMessage.equals("Cricket")) {
            keeperRole = "WK";
            batRole = "BAT";
            allRounderRole = "AR";
            bowlerRole = "BOWL";
            // In Cricket an inningsType of "10" sets each role to 1-8; any other value uses keeper
            // 1-4, all-rounder 1-4, batsman 3-6 and bowler 3-6.
            if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                keeperPick = 1;
                keeperMax = 8;
                allRounderMin = 1;
                allRounderMax = 8;
                batsmanMin = 1;
                batsmanMax = 8;
                bowlerMin = 1;
                bowlerMax = 8;
            } else {
                keeperPick = 1;
                keeperMax = 4;
                allRounderMin = 1;
                allRounderMax = 4;
                batsmanMin = 3;
                batsmanMax = 6;
                bowlerMin = 3;
                bowlerMax = 6;
            }
            // Labels read the values just set, e.g. the default branch gives "Pick 3-6 Batsman"
            // and "Pick 1-4 Wicket Keeper".
            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " All-Rounders";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + " Batsman";
            bowlersLabel = "Pick " + bowlerMin + "-" + bowlerMax + " Bowlers";
            wicketKeeperLabel = "Pick " + keeperPick + "-" + keeperMax + " Wicket Keeper";


            // maxPerTeam is taken straight from inningsType, so "10" gives 10. squadSize copies
            // teamSize, which the switch above set to 11 for Cricket.
            hostActivity.maxPerTeam = Integer.parseInt(NewLeagueActivity.inningsType);

            hostActivity.squadSize = teamSize;

            allRoundersHint = "You can pick only " + allRounderMin + "-" + allRounderMax + " All-Rounders";
            batsmanHint = "You can pick only " + batsmanMin + "-" + batsmanMax + " Batsman";
            bowlersHint = "You can pick only " + bowlerMin + "-" + bowlerMax + " Bowlers";
            wicketKeeperHintText = "You can pick only " + keeperPick + "-" + keeperMax + " Wicket Keeper";

        } else if (ApiConfig.statusMessage.equals("Football")) {
            // Football allows exactly one goalkeeper, forwards 1-3 under the all-rounder slot, and
            // defenders and midfielders 3-5 each.
            keeperRole = "GK";
            batRole = "DEF";
            allRounderRole = "ST";
            bowlerRole = "MID";

            keeperPick = 1;
            keeperMax = 1;
            allRounderMin = 1;
            allRounderMax = 3;
            batsmanMin = 3;
            batsmanMax = 5;
            bowlerMin = 3;
            bowlerMax = 5;

            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " Forward";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + " Defender";
            bowlersLabel = "Pick " + bowlerMin + "-" + bowlerMax + " Mid-Fielder";
            wicketKeeperLabel = "Pick " + keeperPick + " Goal-Keeper";

            // Football caps players from one team at 7, and squadSize copies teamSize, which the
            // sport switch above leaves unchanged for Football.
            hostActivity.maxPerTeam = 7;

            hostActivity.squadSize = teamSize;

            allRoundersHint = "You Can Pick only " + allRounderMin + "-" + allRounderMax + " Forward";
            batsmanHint = "You Can Pick only " + batsmanMin + "-" + batsmanMax + " Defender";
            bowlersHint = "You Can Pick only " + bowlerMin + "-" + bowlerMax + " Mid-Fielder";
            wicketKeeperHintText = "You Can Pick only " + keeperPick + " Goal-Keeper";
        } else if (ApiConfig.statusMessage.equals("Basketball")) {
            // Basketball sets all four roles to 1-4.
            keeperRole = "PG";
            batRole = "SG";
            allRounderRole = "SF";
            bowlerRole = "PF";

            keeperPick = 1;
            keeperMax = 4;
            allRounderMin = 1;
            allRounderMax = 4;
            batsmanMin = 1;
            batsmanMax = 4;
            bowlerMin = 1;
            bowlerMax = 4;

            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " Small Forward";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + " Shooting Guard";
            bowlersLabel = "Pick " + bowlerMin + "-" + bowlerMax + " Point Forward";
            wicketKeeperLabel = "Pick " + keeperPick + " Point Guard";

            // At most 5 from one team; squadSize is fixed at 8 here, the same value the sport
            // switch gave teamSize.
            hostActivity.maxPerTeam = 5;

            hostActivity.squadSize = 8;

            allRoundersHint = "You Can Pick only " + allRounderMin + "-" + allRounderMax + " Small Forward";
            batsmanHint = "You Can Pick only " + batsmanMin + "-" + batsmanMax + " Shooting Guard";
            bowlersHint = "You Can Pick only " + bowlerMin + "-" + bowlerMax + " Point Forward";
            wicketKeeperHintText = "You Can Pick only " + keeperPick + "-" + keeperMax + " Point Guard";
        } else if (ApiConfig.statusMessage.equals("Kabaddi")) {
            // Only the defender, all-rounder and raider slots are set. bowlerRole, bowlerMin,
            // bowlerMax, bowlersLabel and bowlersHint keep what they held before, so a tab with
            // the bowler code shows the earlier bowler label.
            keeperRole = "DEF";
            batRole = "AR";
            allRounderRole = "RAI";

            keeperPick = 2;
            keeperMax = 4;
            batsmanMin = 1;
            batsmanMax = 2;
            allRounderMin = 1;
            allRounderMax = 3;

            wicketKeeperLabel = "Pick " + keeperPick + "-" + keeperMax + " Defender";
            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " Raider";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + "Allrounder";

            // Kabaddi allows at most 5 from one team and a squad of 7, matching the 7 set for
            // teamSize above.
            hostActivity.maxPerTeam = 5;

            hostActivity.squadSize = 7;

            wicketKeeperHintText = "You can pick only " + keeperPick + "-" + keeperMax + "Defender";
            allRoundersHint = "You Can Pick only " + allRounderMin + "-" + allRounderMax + "Raider";
            batsmanHint = "You Can Pick only " + batsmanMin + "-" + batsmanMax + "Allrounder";

        }
        // Uses the maxPerTeam and squadSize just set, e.g. Kabaddi gives "Max 5 players from one
        // team" and a limit message ending in 7.
        maxPlayersLabel = "Max " + hostActivity.maxPerTeam + " players from one team";
        limitMessage = "Player cannot less and more than " + hostActivity.squadSize;

        // The keeper label is shown first; filterPlayers then replaces it with the label for
        // positionFilter when that code matches one of the four roles.
        roleLabel.setText(wicketKeeperLabel);
        // Runs last so the list is built against the final role codes, which filterPlayers
        // compares with positionFilter.
        filterPlayers(positionFilter);
        adapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Required by RefreshListener; this class does nothing on refresh.
     */
    @Override
    public void refresh() {
    }

    /**
     * Shows the players of the given role, sorted by the column last chosen in the host activity.
     */
    public void filterPlayers(String position) {

        displayedPlayers.clear();
        // The header follows the first code that matches, checked in keeper, bat, bowler,
        // all-rounder order, and a code matching none leaves the header as it was. In Kabaddi
        // "DEF" resolves to the keeper label and "AR" to the bat label.
        if (position.equalsIgnoreCase(keeperRole)) {
            roleLabel.setText(wicketKeeperLabel);
        } else if (position.equalsIgnoreCase(batRole)) {
            roleLabel.setText(batsmanLabel);
        } else if (position.equalsIgnoreCase(bowlerRole)) {
            roleLabel.setText(bowlersLabel);
        } else if (position.equalsIgnoreCase(allRounderRole)) {
            roleLabel.setText(allRoundersLabel);
        }
        // A player is listed when its nickname equals the role code ignoring case, e.g. position
        // "BAT" keeps players whose nickname is "bat" or "BAT". The listed entries are the same
        // objects as in allPlayers, so a selection made on a row changes the shared list.
        for (int i = 0; i < CreateTeamNewAcitvity.allPlayers.size(); i++) {
            Players playersBean = (Players) CreateTeamNewAcitvity.allPlayers.get(i);
            if ((playersBean.nickname.equalsIgnoreCase(position))) {
                displayedPlayers.add(playersBean);
            }
        }
        // Only for a restored team, the equal-count check from onCreateView runs again on each
        // filter: 10 per team when inningsType is "10", 7 otherwise, calling markDoubtful with
        // true for the first team whose count text equals that value. This path does not check the
        // sport.
        if (savedTeam != null) {
            if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                if (hostActivity.team1PlayersText.getText().toString().equalsIgnoreCase("10")) {
                    CreateTeamNewAcitvity.markDoubtful(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(true));
                } else if (hostActivity.team2PlayersText.getText().toString().equalsIgnoreCase("10")) {
                    CreateTeamNewAcitvity.markDoubtful(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(true));
                }
            } else {
                if (hostActivity.team1PlayersText.getText().toString().equalsIgnoreCase("7")) {
                    CreateTeamNewAcitvity.markDoubtful(hostActivity.team1PlayersText.getText().toString(), Boolean.valueOf(true));
                } else if (hostActivity.team2PlayersText.getText().toString().equalsIgnoreCase("7")) {
                    CreateTeamNewAcitvity.markDoubtful(hostActivity.team2PlayersText.getText().toString(), Boolean.valueOf(true));
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Sorting is skipped on an empty list. emptyText names the active column, "credit",
        // "selectedByHeading" or "info", and any other value leaves players in allPlayers order.
        // The active heading gets an expand-more arrow for natural order or expand-less for
        // reversed, and the other headings get the disabled arrow.
        if (displayedPlayers.size() > 0) {
            if (CreateTeamNewAcitvity.emptyText.equalsIgnoreCase("credit")) {
                nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                // isTeamSaved decides the credit direction: true sorts with MultiComparator(17) as
                // built, false reverses it. onCreateView sets it false, so the first credit sort
                // is reversed.
                if (CreateTeamNewAcitvity.isTeamSaved) {
                    Collections.sort(displayedPlayers, new MultiComparator(17));
                    creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_24, 0);
                } else {
                    creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_less_24, 0);
                    Collections.sort(displayedPlayers, Collections.reverseOrder(new MultiComparator(17)));
                }
            } else if (CreateTeamNewAcitvity.emptyText.equalsIgnoreCase("selectedByHeading")) {
                nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                // alwaysTrue starts true in onCreateView, so the selected-by column first sorts in
                // MultiComparator(13) order and is reversed only when the flag is false.
                if (CreateTeamNewAcitvity.alwaysTrue) {
                    Collections.sort(displayedPlayers, new MultiComparator(13));
                    selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_24, 0);
                } else {
                    Collections.sort(displayedPlayers, Collections.reverseOrder(new MultiComparator(13)));
                    selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_less_24, 0);
                }
            } else if (CreateTeamNewAcitvity.emptyText.equalsIgnoreCase("info")) {
                nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                selectedByHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                creditLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_disable_24, 0);
                // isLoading starts false in onCreateView, so the info column first sorts in
                // reversed MultiComparator(16) order.
                if (CreateTeamNewAcitvity.isLoading) {
                    Collections.sort(displayedPlayers, new MultiComparator(16));
                    infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_more_24, 0);
                } else {
                    Collections.sort(displayedPlayers, Collections.reverseOrder(new MultiComparator(16)));
                    infoLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.vijayibhawa.R.drawable.ic_baseline_expand_less_24, 0);
                }
            }
        }
        // Rebinds whether or not a sort ran, so rows match the refilled list even when it is
        // empty.
        adapter.notifyDataSetChanged();
        try {
            // The reset button's own background is tinted in place: grey and disabled at a count
            // of 0, accent and enabled at 1 or more. Only a missing colour resource is caught
            // here.
            if (hostActivity.selectedCount > 0) {
                Drawable captionDescription = resetButton.getBackground();
                DrawableCompat.setTint(captionDescription, ResourcesCompat.getColor(getResources(), com.vijayibhawa.R.color.colorAccent, null));
                resetButton.setEnabled(true);
                resetButton.setBackground(captionDescription);
            } else {
                Drawable captionDescription = resetButton.getBackground();
                DrawableCompat.setTint(captionDescription, ResourcesCompat.getColor(getResources(), com.vijayibhawa.R.color.grey, null));
                resetButton.setEnabled(false);
                resetButton.setBackground(captionDescription);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Required by SelectionListener; row taps are handled by the listeners set in bindItem.
     */
    @Override
    public void onSelected(int position) {

    }

    /**
     * Called by the adapter for each visible row, with data being displayedPlayers and pos the
     * row's index. It sets visibility, tint, alpha and listeners for the row on each call because
     * a recycled row keeps what the previous player left on it.
     */
    @Override
    public void bindItem(View view, List data, int pos, int index) {


        Players playerDetailsPojo = (Players) data.get(pos);

        ImageView addDelPlayer = (ImageView) view.findViewById(com.vijayibhawa.R.id.add_del_player);
        ImageView imgPicture = (ImageView) view.findViewById(com.vijayibhawa.R.id.view_list_cimg_picture);
        TextView textPlayerName = (TextView) view.findViewById(com.vijayibhawa.R.id.view_list_player_name);
        TextView selectBy = (TextView) view.findViewById(com.vijayibhawa.R.id.selectBy);
        TextView lmp = view.findViewById(com.vijayibhawa.R.id.lmp);
        TextView isPlaying = view.findViewById(com.vijayibhawa.R.id.is_playing);
        TextView teamName = (TextView) view.findViewById(com.vijayibhawa.R.id.team_name);
        TextView points = (TextView) view.findViewById(com.vijayibhawa.R.id.points);
        TextView infoText = (TextView) view.findViewById(com.vijayibhawa.R.id.infoText);
        TextView lottery = (TextView) view.findViewById(com.appsflyer.R.id.text);
        // Set on each bind; the listener receives this fragment but not the player.
        infoText.setOnClickListener(new InfoDialogClickListener(this));
        TextView credits = (TextView) view.findViewById(com.vijayibhawa.R.id.credit);
        LinearLayout LinearLayoutUser = (LinearLayout) view.findViewById(com.appsflyer.R.id.contentPanel);
        try {
            // Glide shows the player drawable while loading and when the load fails. The catch
            // covers exceptions thrown by the call itself and falls back to the same drawable as
            // background.
            Glide.with(getActivity()).load(playerDetailsPojo.photo).error(com.vijayibhawa.R.drawable.player).placeholder(com.vijayibhawa.R.drawable.player).into(imgPicture);
        } catch (Exception e) {
            imgPicture.setBackgroundResource(com.vijayibhawa.R.drawable.player);
        }
        // The listener holds this row's player, so it is set again on each bind to follow the
        // player the recycled row now shows.
        imgPicture.setOnClickListener(new PlayerInfoClickListener(this, playerDetailsPojo));
        selectBy.setText("Sel by " + playerDetailsPojo.score + "%");
        // lmp is hidden when role is "0" and shown for any other value.
        if (playerDetailsPojo.role.equalsIgnoreCase("0")){
            lmp.setVisibility(View.GONE);
        }
        else {
            lmp.setVisibility(View.VISIBLE);
        }

            try {
                // roundName "0" hides the toggle and the playing text. A null roundName hides the
                // playing text, lottery tag and toggle, and any other value shows the toggle. A
                // null roundName then throws at the "1" test below, and the catch prints it after
                // that hiding is done.
                if (match.roundName != null && match.roundName.equalsIgnoreCase("0")){
                    toggleSwitch.setVisibility(View.GONE);
                    isPlaying.setVisibility(View.GONE);
                }
                else {
                    toggleSwitch.setVisibility(View.VISIBLE);
                    if(match.roundName == null){
                        isPlaying.setVisibility(View.GONE);
                        lottery.setVisibility(View.GONE);
                        toggleSwitch.setVisibility(View.GONE);
                    }
                }
                // Only roundName "1" sets a tag by rank: rank 1 uses the playing background, rank
                // 3 the substitute background, any other rank the not-playing background, each
                // with lottery shown and isPlaying hidden. Other rounds hide both.
                if (match.roundName.equalsIgnoreCase("1")){
                    if (playerDetailsPojo.rank == 1) {
                        isPlaying.setText("P11");
                        isPlaying.setVisibility(View.GONE);
                        lottery.setBackgroundResource(com.vijayibhawa.R.drawable.playing_layout);
                        lottery.setVisibility(View.VISIBLE);
                        int color = getResources().getColor(com.vijayibhawa.R.color.green);
                        isPlaying.setTextColor(color);
                    } else {
                        if (playerDetailsPojo.rank == 3) {
                            isPlaying.setText("Player-In-substitutes");
                            isPlaying.setVisibility(View.GONE);
                            lottery.setBackgroundResource(com.vijayibhawa.R.drawable.substitute_layout);
                            lottery.setVisibility(View.VISIBLE);
                            int color = getResources().getColor(com.vijayibhawa.R.color.blue);
                            isPlaying.setTextColor(color);
                        } else {
                            isPlaying.setText("Not Playing");
                            isPlaying.setTextColor(getResources().getColor(com.vijayibhawa.R.color.red));
                            lottery.setBackgroundResource(com.vijayibhawa.R.drawable.playing_not_layout);
                            lottery.setVisibility(View.VISIBLE);
                            isPlaying.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    isPlaying.setVisibility(View.GONE);
                    lottery.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        // Runs outside the roundName test, so a rank 3 player shows the substitute tag in any
        // round, including "0" where the block above set no tag.
        if (playerDetailsPojo.rank == 3) {
            isPlaying.setText("Player-In-substitutes");
            isPlaying.setVisibility(View.GONE);
            lottery.setBackgroundResource(com.vijayibhawa.R.drawable.substitute_layout);
            lottery.setVisibility(View.VISIBLE);
            isPlaying.setTextColor(getResources().getColor(com.vijayibhawa.R.color.blue));
        }
        // isPlaying is then emptied and used as a coloured marker: rank 1 shows it with green
        // text, and other ranks show it with a red background tint unless roundName is "0". This
        // replaces the hiding done inside the try for those cases.
        int rank = playerDetailsPojo.rank;
        isPlaying.setText("");
        if (rank == 1) {
            isPlaying.setVisibility(View.VISIBLE);
            isPlaying.setTextColor(getResources().getColor(com.vijayibhawa.R.color.green));
        } else {
            if (match.roundName == null || !match.roundName.equalsIgnoreCase("0")) {
                isPlaying.setVisibility(View.VISIBLE);
                isPlaying.setBackgroundTintList(getResources().getColorStateList(com.vijayibhawa.R.color.red));
            }
        }

            // With the toggle on, only rank 1 players keep their row content visible; the item
            // stays in the list, so positions and counts do not change.
            if (hideUnselected && rank != 1) {
                LinearLayoutUser.setVisibility(View.GONE);
            } else {
                LinearLayoutUser.setVisibility(View.VISIBLE);
            }
        // weight fills the credit column and price the points column.
        credits.setText("" + playerDetailsPojo.weight);
        textPlayerName.setText("" + playerDetailsPojo.name);
        // displayName is parsed as HTML before display. The team tag is tinted accent when
        // displayName equals match.team1ShortName ignoring case, and green otherwise, the same split used
        // for k1 and k2.
        teamName.setText(Html.fromHtml(playerDetailsPojo.displayName));
        if (match.team1ShortName.equalsIgnoreCase(playerDetailsPojo.displayName)) {
            Drawable description = teamName.getBackground();
            DrawableCompat.setTint(description, ResourcesCompat.getColor(getResources(), com.vijayibhawa.R.color.colorAccent, null));
        }else {
            Drawable description = teamName.getBackground();
            DrawableCompat.setTint(description, ResourcesCompat.getColor(getResources(), com.vijayibhawa.R.color.green, null));
        }
        teamName.setEnabled(true);
        teamName.setBackground(teamName.getBackground());
        points.setText(String.valueOf(playerDetailsPojo.price));

        // Selected players show the remove icon on the selected card, others the add icon on the
        // plain card.
        if (playerDetailsPojo.selected) {
            addDelPlayer.setImageDrawable(getResources().getDrawable(com.vijayibhawa.R.drawable.ic_baseline_remove_circle_24));
            LinearLayoutUser.setBackgroundResource(com.vijayibhawa.R.drawable.card_background_create_team_selected);
        } else {
            addDelPlayer.setImageDrawable(getResources().getDrawable(com.vijayibhawa.R.drawable.ic_baseline_add_circle_24));
            LinearLayoutUser.setBackgroundResource(com.vijayibhawa.R.drawable.card_background_list);
        }
            // Doubtful players that are not picked are dimmed
            LinearLayoutUser.setAlpha(1.0f);
            // Alpha is reset to 1 first so a recycled row does not stay dimmed. Only unselected
            // players with age 1 or 2 and isDoubtful set drop to 0.4; a selected player with age 0
            // keeps the selected card.
            if (playerDetailsPojo.selected && playerDetailsPojo.age == 0) {
                LinearLayoutUser.setBackgroundResource(com.vijayibhawa.R.drawable.card_background_create_team_selected);
            } else if (!playerDetailsPojo.selected && playerDetailsPojo.age == 1) {
                if (!playerDetailsPojo.isDoubtful) {
                    LinearLayoutUser.setAlpha(1.0f);
                } else {
                    LinearLayoutUser.setAlpha(0.4f);
                }
            } else if (!playerDetailsPojo.selected && playerDetailsPojo.age == 2) {
                if (!playerDetailsPojo.isDoubtful) {
                    LinearLayoutUser.setAlpha(1.0f);
                } else {
                    LinearLayoutUser.setAlpha(0.4f);
                }
            }
            // Set on each bind so a recycled row acts on the player it now shows; the listener
            // gets the player and its row layout.
            LinearLayoutUser.setOnClickListener(new PlayerSelectListener(this, playerDetailsPojo, LinearLayoutUser));

    }

    /**
     * Sets role codes, pick ranges, header labels and hints, plus hostActivity.maxPerTeam and
     * squadSize, for Cricket, Football and Basketball. Any other sport, Kabaddi included, keeps
     * all of these and only rebuilds the two messages and the header. It needs hostActivity and
     * roleLabel, so it runs only after onCreateView has set them. str carries the keeper noun so
     * label and hint share it.
     */
    public void setupRoleLimits() {
        String str;
        if (ApiConfig.statusMessage.equals("Cricket")) {
            keeperRole = "WK";
            batRole = "BAT";
            allRounderRole = "AR";
            bowlerRole = "BOWL";
            // The same ranges as the block at the end of onCreateView: every role 1-8 for
            // inningsType "10", otherwise keeper and all-rounder 1-4, batsman and bowler 3-6.
            if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                keeperPick = 1;
                keeperMax = 8;
                allRounderMin = 1;
                allRounderMax = 8;
                batsmanMin = 1;
                batsmanMax = 8;
                bowlerMin = 1;
                bowlerMax = 8;
            } else {
                keeperPick = 1;
                keeperMax = 4;
                allRounderMin = 1;
                allRounderMax = 4;
                batsmanMin = 3;
                batsmanMax = 6;
                bowlerMin = 3;
                bowlerMax = 6;
            }
            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " All-Rounders";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + " Batsman";
            bowlersLabel = "Pick " + bowlerMin + "-" + bowlerMax + " Bowlers";
            str = " Wicket Keeper";
            // With the default ranges this gives "Pick 1-4 Wicket Keeper".
            wicketKeeperLabel = "Pick " + keeperPick + "-" + keeperMax + str;
            // parseInt throws NumberFormatException on a non-numeric inningsType. The call in onCreateView
            // sits inside a try, so the exception skips the saved-team restore.
            hostActivity.maxPerTeam = Integer.parseInt(NewLeagueActivity.inningsType);
            // squadSize copies teamSize, so onCreateView must set teamSize for the sport before
            // calling this.
            hostActivity.squadSize = teamSize;
            allRoundersHint = "You can pick only " + allRounderMin + "-" + allRounderMax + " All-Rounders";
            batsmanHint = "You can pick only " + batsmanMin + "-" + batsmanMax + " Batsman";
            bowlersHint = "You can pick only " + bowlerMin + "-" + bowlerMax + " Bowlers";
            wicketKeeperHintText = "You can pick only " + keeperPick + "-" + keeperMax + str;
        } else if (ApiConfig.statusMessage.equals("Football")) {
            keeperRole = "GK";
            batRole = "DEF";
            allRounderRole = "ST";
            bowlerRole = "MID";
            keeperPick = 1;
            keeperMax = 1;
            allRounderMin = 1;
            allRounderMax = 3;
            batsmanMin = 3;
            batsmanMax = 5;
            bowlerMin = 3;
            bowlerMax = 5;
            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " Forward";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + " Defender";
            bowlersLabel = "Pick " + bowlerMin + "-" + bowlerMax + " Mid-Fielder";
            str = " Goal-Keeper";
            // The Football keeper label has no range, "Pick 1 Goal-Keeper", and keeperPick and
            // keeperMax are both 1.
            wicketKeeperLabel = "Pick " + keeperPick + str;
            hostActivity.maxPerTeam = 7;
            hostActivity.squadSize = teamSize;
            allRoundersHint = "You Can Pick only " + allRounderMin + "-" + allRounderMax + " Forward";
            batsmanHint = "You Can Pick only " + batsmanMin + "-" + batsmanMax + " Defender";
            bowlersHint = "You Can Pick only " + bowlerMin + "-" + bowlerMax + " Mid-Fielder";
            wicketKeeperHintText = "You Can Pick only " + keeperPick + str;
        } else if (ApiConfig.statusMessage.equals("Basketball")) {
            keeperRole = "PG";
            batRole = "SG";
            allRounderRole = "SF";
            bowlerRole = "PF";
            keeperPick = 1;
            keeperMax = 4;
            allRounderMin = 1;
            allRounderMax = 4;
            batsmanMin = 1;
            batsmanMax = 4;
            bowlerMin = 1;
            bowlerMax = 4;
            allRoundersLabel = "Pick " + allRounderMin + "-" + allRounderMax + " Small Forward";
            batsmanLabel = "Pick " + batsmanMin + "-" + batsmanMax + " Shooting Guard";
            bowlersLabel = "Pick " + bowlerMin + "-" + bowlerMax + " Point Forward";
            str = " Point Guard";
            // The Basketball label omits the range, "Pick 1 Point Guard", while the hint below
            // includes it, "You Can Pick only 1-4 Point Guard".
            wicketKeeperLabel = "Pick " + keeperPick + str;
            hostActivity.maxPerTeam = 5;
            // squadSize is 8 here whatever teamSize holds.
            hostActivity.squadSize = 8;
            allRoundersHint = "You Can Pick only " + allRounderMin + "-" + allRounderMax + " Small Forward";
            batsmanHint = "You Can Pick only " + batsmanMin + "-" + batsmanMax + " Shooting Guard";
            bowlersHint = "You Can Pick only " + bowlerMin + "-" + bowlerMax + " Point Forward";
            wicketKeeperHintText = "You Can Pick only " + keeperPick + "-" + keeperMax + str;
        }
        // Built after the branches, so a sport with no branch gets texts from the maxPerTeam and
        // squadSize already on the activity.
        maxPlayersLabel = "Max " + hostActivity.maxPerTeam + " players from one team";
        limitMessage = "Player cannot less and more than " + hostActivity.squadSize;
        // Puts the keeper label back in the header; filterPlayers sets the current role's label
        // when it next runs.
        roleLabel.setText(wicketKeeperLabel);
    }

    /**
     * Shows a filled marker for each picked player and an empty one for each free slot.
     */
    public void updateCapViews(int playersSize) {
        // Any sport other than Kabaddi, Basketball included, uses the eleven-slot ladder: a count
        // from 0 to 11 shows filled markers for slots 1 to count and empty ones for the rest, and
        // any other count changes nothing. These calls can show markers that onCreateView hid for
        // the sport, e.g. Basketball at 0 shows the empty markers of slots 9 to 11.
        if (!ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")) {
            // Count 0: each of the eleven slots shows its empty marker.
            if (playersSize == 0) {
                cap1Label.setVisibility(View.GONE);
                cap1DisLabel.setVisibility(View.VISIBLE);
                cap2Label.setVisibility(View.GONE);
                cap2DisLabel.setVisibility(View.VISIBLE);
                cap3Label.setVisibility(View.GONE);
                cap3DisLabel.setVisibility(View.VISIBLE);
                cap4Label.setVisibility(View.GONE);
                cap4DisLabel.setVisibility(View.VISIBLE);
                cap5Label.setVisibility(View.GONE);
                cap5DisLabel.setVisibility(View.VISIBLE);
                cap6Label.setVisibility(View.GONE);
                cap6DisLabel.setVisibility(View.VISIBLE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 1) {
                // From here each step fills one more slot, e.g. a count of 4 fills slots 1 to 4
                // and leaves 5 to 11 empty.
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.GONE);
                cap2DisLabel.setVisibility(View.VISIBLE);
                cap3Label.setVisibility(View.GONE);
                cap3DisLabel.setVisibility(View.VISIBLE);
                cap4Label.setVisibility(View.GONE);
                cap4DisLabel.setVisibility(View.VISIBLE);
                cap5Label.setVisibility(View.GONE);
                cap5DisLabel.setVisibility(View.VISIBLE);
                cap6Label.setVisibility(View.GONE);
                cap6DisLabel.setVisibility(View.VISIBLE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 2) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.GONE);
                cap3DisLabel.setVisibility(View.VISIBLE);
                cap4Label.setVisibility(View.GONE);
                cap4DisLabel.setVisibility(View.VISIBLE);
                cap5Label.setVisibility(View.GONE);
                cap5DisLabel.setVisibility(View.VISIBLE);
                cap6Label.setVisibility(View.GONE);
                cap6DisLabel.setVisibility(View.VISIBLE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 3) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.GONE);
                cap4DisLabel.setVisibility(View.VISIBLE);
                cap5Label.setVisibility(View.GONE);
                cap5DisLabel.setVisibility(View.VISIBLE);
                cap6Label.setVisibility(View.GONE);
                cap6DisLabel.setVisibility(View.VISIBLE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 4) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.GONE);
                cap5DisLabel.setVisibility(View.VISIBLE);
                cap6Label.setVisibility(View.GONE);
                cap6DisLabel.setVisibility(View.VISIBLE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 5) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.GONE);
                cap6DisLabel.setVisibility(View.VISIBLE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 6) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.GONE);
                cap7DisLabel.setVisibility(View.VISIBLE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 7) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.VISIBLE);
                cap7DisLabel.setVisibility(View.GONE);
                cap8Label.setVisibility(View.GONE);
                cap8DisLabel.setVisibility(View.VISIBLE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 8) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.VISIBLE);
                cap7DisLabel.setVisibility(View.GONE);
                cap8Label.setVisibility(View.VISIBLE);
                cap8DisLabel.setVisibility(View.GONE);
                cap9Label.setVisibility(View.GONE);
                cap9DisLabel.setVisibility(View.VISIBLE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 9) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.VISIBLE);
                cap7DisLabel.setVisibility(View.GONE);
                cap8Label.setVisibility(View.VISIBLE);
                cap8DisLabel.setVisibility(View.GONE);
                cap9Label.setVisibility(View.VISIBLE);
                cap9DisLabel.setVisibility(View.GONE);
                cap10Label.setVisibility(View.GONE);
                cap10DisLabel.setVisibility(View.VISIBLE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 10) {
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.VISIBLE);
                cap7DisLabel.setVisibility(View.GONE);
                cap8Label.setVisibility(View.VISIBLE);
                cap8DisLabel.setVisibility(View.GONE);
                cap9Label.setVisibility(View.VISIBLE);
                cap9DisLabel.setVisibility(View.GONE);
                cap10Label.setVisibility(View.VISIBLE);
                cap10DisLabel.setVisibility(View.GONE);
                cap11Label.setVisibility(View.GONE);
                cap11DisLabel.setVisibility(View.VISIBLE);
            } else if (playersSize == 11) {
                // A count of 11 fills each of the eleven slots, the full Cricket team.
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.VISIBLE);
                cap7DisLabel.setVisibility(View.GONE);
                cap8Label.setVisibility(View.VISIBLE);
                cap8DisLabel.setVisibility(View.GONE);
                cap9Label.setVisibility(View.VISIBLE);
                cap9DisLabel.setVisibility(View.GONE);
                cap10Label.setVisibility(View.VISIBLE);
                cap10DisLabel.setVisibility(View.GONE);
                cap11Label.setVisibility(View.VISIBLE);
                cap11DisLabel.setVisibility(View.GONE);
            }
        } else if (playersSize == 0) {
            // Kabaddi counts land in this chain, which touches only slots 1 to 7, so slots 8 to 11
            // keep the GONE set in onCreateView.
            cap1Label.setVisibility(View.GONE);
            cap1DisLabel.setVisibility(View.VISIBLE);
            cap2Label.setVisibility(View.GONE);
            cap2DisLabel.setVisibility(View.VISIBLE);
            cap3Label.setVisibility(View.GONE);
            cap3DisLabel.setVisibility(View.VISIBLE);
            cap4Label.setVisibility(View.GONE);
            cap4DisLabel.setVisibility(View.VISIBLE);
            cap5Label.setVisibility(View.GONE);
            cap5DisLabel.setVisibility(View.VISIBLE);
            cap6Label.setVisibility(View.GONE);
            cap6DisLabel.setVisibility(View.VISIBLE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 1) {
            cap1Label.setVisibility(View.VISIBLE);
            cap1DisLabel.setVisibility(View.GONE);
            cap2Label.setVisibility(View.GONE);
            cap2DisLabel.setVisibility(View.VISIBLE);
            cap3Label.setVisibility(View.GONE);
            cap3DisLabel.setVisibility(View.VISIBLE);
            cap4Label.setVisibility(View.GONE);
            cap4DisLabel.setVisibility(View.VISIBLE);
            cap5Label.setVisibility(View.GONE);
            cap5DisLabel.setVisibility(View.VISIBLE);
            cap6Label.setVisibility(View.GONE);
            cap6DisLabel.setVisibility(View.VISIBLE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 2) {
            cap1Label.setVisibility(View.VISIBLE);
            cap1DisLabel.setVisibility(View.GONE);
            cap2Label.setVisibility(View.VISIBLE);
            cap2DisLabel.setVisibility(View.GONE);
            cap3Label.setVisibility(View.GONE);
            cap3DisLabel.setVisibility(View.VISIBLE);
            cap4Label.setVisibility(View.GONE);
            cap4DisLabel.setVisibility(View.VISIBLE);
            cap5Label.setVisibility(View.GONE);
            cap5DisLabel.setVisibility(View.VISIBLE);
            cap6Label.setVisibility(View.GONE);
            cap6DisLabel.setVisibility(View.VISIBLE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 3) {
            cap1Label.setVisibility(View.VISIBLE);
            cap1DisLabel.setVisibility(View.GONE);
            cap2Label.setVisibility(View.VISIBLE);
            cap2DisLabel.setVisibility(View.GONE);
            cap3Label.setVisibility(View.VISIBLE);
            cap3DisLabel.setVisibility(View.GONE);
            cap4Label.setVisibility(View.GONE);
            cap4DisLabel.setVisibility(View.VISIBLE);
            cap5Label.setVisibility(View.GONE);
            cap5DisLabel.setVisibility(View.VISIBLE);
            cap6Label.setVisibility(View.GONE);
            cap6DisLabel.setVisibility(View.VISIBLE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 4) {
            cap1Label.setVisibility(View.VISIBLE);
            cap1DisLabel.setVisibility(View.GONE);
            cap2Label.setVisibility(View.VISIBLE);
            cap2DisLabel.setVisibility(View.GONE);
            cap3Label.setVisibility(View.VISIBLE);
            cap3DisLabel.setVisibility(View.GONE);
            cap4Label.setVisibility(View.VISIBLE);
            cap4DisLabel.setVisibility(View.GONE);
            cap5Label.setVisibility(View.GONE);
            cap5DisLabel.setVisibility(View.VISIBLE);
            cap6Label.setVisibility(View.GONE);
            cap6DisLabel.setVisibility(View.VISIBLE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 5) {
            cap1Label.setVisibility(View.VISIBLE);
            cap1DisLabel.setVisibility(View.GONE);
            cap2Label.setVisibility(View.VISIBLE);
            cap2DisLabel.setVisibility(View.GONE);
            cap3Label.setVisibility(View.VISIBLE);
            cap3DisLabel.setVisibility(View.GONE);
            cap4Label.setVisibility(View.VISIBLE);
            cap4DisLabel.setVisibility(View.GONE);
            cap5Label.setVisibility(View.VISIBLE);
            cap5DisLabel.setVisibility(View.GONE);
            cap6Label.setVisibility(View.GONE);
            cap6DisLabel.setVisibility(View.VISIBLE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 6) {
            cap1Label.setVisibility(View.VISIBLE);
            cap1DisLabel.setVisibility(View.GONE);
            cap2Label.setVisibility(View.VISIBLE);
            cap2DisLabel.setVisibility(View.GONE);
            cap3Label.setVisibility(View.VISIBLE);
            cap3DisLabel.setVisibility(View.GONE);
            cap4Label.setVisibility(View.VISIBLE);
            cap4DisLabel.setVisibility(View.GONE);
            cap5Label.setVisibility(View.VISIBLE);
            cap5DisLabel.setVisibility(View.GONE);
            cap6Label.setVisibility(View.VISIBLE);
            cap6DisLabel.setVisibility(View.GONE);
            cap7Label.setVisibility(View.GONE);
            cap7DisLabel.setVisibility(View.VISIBLE);
        } else if (playersSize == 7 || playersSize == 8) {
            {
                // Counts of 7 and 8 both fill all seven Kabaddi slots.
                cap1Label.setVisibility(View.VISIBLE);
                cap1DisLabel.setVisibility(View.GONE);
                cap2Label.setVisibility(View.VISIBLE);
                cap2DisLabel.setVisibility(View.GONE);
                cap3Label.setVisibility(View.VISIBLE);
                cap3DisLabel.setVisibility(View.GONE);
                cap4Label.setVisibility(View.VISIBLE);
                cap4DisLabel.setVisibility(View.GONE);
                cap5Label.setVisibility(View.VISIBLE);
                cap5DisLabel.setVisibility(View.GONE);
                cap6Label.setVisibility(View.VISIBLE);
                cap6DisLabel.setVisibility(View.GONE);
                cap7Label.setVisibility(View.VISIBLE);
                cap7DisLabel.setVisibility(View.GONE);
            }
        } else {
            // Any other Kabaddi count, such as 9 or a negative one, hides both markers of slots 8
            // to 11 and leaves slots 1 to 7 as they were.
            cap8Label.setVisibility(View.GONE);
            cap8DisLabel.setVisibility(View.GONE);
            cap9Label.setVisibility(View.GONE);
            cap9DisLabel.setVisibility(View.GONE);
            cap10Label.setVisibility(View.GONE);
            cap10DisLabel.setVisibility(View.GONE);
            cap11Label.setVisibility(View.GONE);
            cap11DisLabel.setVisibility(View.GONE);

        }
    }

}
