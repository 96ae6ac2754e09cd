/*
 * Builds or edits a fantasy team for the sport named in ApiConfig.statusMessage, with branches for
 * Cricket, Football, Basketball and Kabaddi. onCreate queues a team fetch, binds the match start
 * time to a shared observable and sets the sport's role tab names and required squad size. It then
 * restores a team passed as the "myTeam" extra by flagging entries in the static allPlayers list,
 * and sets per-role minimum and maximum counts with their warning messages. fetchPlayers requests
 * the roster under request id 1; onResponse rebuilds allPlayers from it and builds the role tabs
 * through setupTabAdapter. The next button checks role counts in a fixed order, then opens the
 * captain selection fragment, whose onSelected callback returns the team id as result 104 and
 * closes the activity.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.adapters.BalanceTabsAdapter;
import app.callback.CallbackDispatcher;
import app.core.holder.AsyncExecutor;
import app.core.holder.PlayersFetchTask;
import app.core.holder.TeamFetchTask;
import app.common.AppHelper;
import app.events.ObservableSubject;
import app.matches.ui.DateTextCallback;
import app.observers.ResultObserver;
import app.format.LabelFormatter;
import app.league.CaptainSelectionFragment;
import app.league.LeagueFragment;
import app.league.PreviewFragment;
import app.league.RefreshListener;
import app.league.SelectionListener;
import app.listeners.CreateTeamBackListener;
import app.listeners.OpenPointSystemListener;
import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;
import app.ui.TaggedHolder;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Players;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The activity serves as its own click handler, network response listener, refresh listener and
 * selection callback, so the fragments and requests it starts report back to this instance.
 */
public class CreateTeamNewAcitvity extends AppCompatActivity implements View.OnClickListener, ResponseListener, RefreshListener, SelectionListener {
    public ImageView backButton, helpButton;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Static, so these flags belong to the class rather than to one screen and keep their values
     * across instances of the activity.
     */
    public static Boolean isLoading = false, isTeamSaved = false, alwaysTrue = true;
    /**
     * The whole roster for the current match, static and shared with other classes. The team
     * itself lives in the per-entry flags: selected marks a pick, trusted marks the entry matched
     * to the captain name and premium marks the one matched to the vice-captain name.
     */
    public static ArrayList<Players> allPlayers = new ArrayList();
    public Players currentPlayer;
    public TextView team1PlayersText;
    public TextView team2PlayersText;
    public TextView team1NameText;
    public TextView team2NameText;
    public ImageView team1Image ,team2Image;
    public Button nextButton;
    public String thirdRoleMessage, secondRoleMessage, fourthRoleMessage;
    /**
     * Role limits and role counts, numbered first to fifth. For Cricket these are WK, BAT, AR and
     * BOWL; for Football GK, DEF, forward and MID; for Basketball PG, SG, SF, PF and C; for
     * Kabaddi DEF, AR and RAI. The defaults equal the standard cricket ranges, and onCreate
     * overwrites them per sport.
     */
    public int minDefenders = 1, maxDefenders = 4, minThird = 1, maxThird = 4, minSecondRole = 3, maxSecondRole = 6,
            minFourth = 3, maxFourth = 6, minFifth = 1, maxFifth = 4, firstRoleCount = 0,
            secondRoleCount = 0, thirdRoleCount = 0, fifthRoleCount = 0, fourthRoleCount = 0;
    public static String emptyText = "";
    /**
     * requiredCount is the pick total the next button needs: 11 by default, 8 for Basketball and 7
     * for Kabaddi. maxPerTeam feeds the "Max N players from one team" label, and squadSize is set
     * per sport alongside it.
     */
    public int selectedCount = 0, maxPerTeam = 0, squadSize = 0, requiredCount = 11;
    /**
     * Credits already spent by a restored team. The credit text shows the remainder of 100.
     */
    public double creditsUsed = 0.0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView startDateTimeText, creditScoreText, playersCountText, maxPlayersText;
    public BalanceTabsAdapter tabsAdapter;
    /**
     * Tab labels handed to the tabs adapter. Their count also sets the view pager's off-screen
     * page limit.
     */
    public final ArrayList<String> roleNames = new ArrayList<>();
    public String firstRoleMessage = "", fifthRoleMessage = "";
    public MyTeam myTeam = null;
    /**
     * Read at construction and read again in onCreate, so the screen works on whichever match
     * MainActivity holds when it is created.
     */
    public MatchItem matchItem = MainActivity.selectedMatch;
    /**
     * updateFlag comes from the "isUpdate" extra and teamId from the restored team. Both are
     * passed on to the captain selection fragment so it knows whether to edit an existing team.
     */
    public int updateFlag = 0,teamId = 0  ;
    /**
     * Cleared in onCreate and set to true when the preview opens or when the next button passes
     * validation.
     */
    public Boolean isSaving = true;
    /**
     * Per-team pick totals that updateTeamBalance shows and compares with the per-team thresholds.
     */
    public int team1SelectedCount = 0;
    public int team2SelectedCount = 0;

    public CreateTeamNewAcitvity() {
        new ArrayList<>();
    }


    /**
     * Empty implementation of RefreshListener: a refresh call leaves the screen unchanged.
     */
    @Override
    public final void refresh() {

    }


    @Override
    protected void onDestroy() {
        // Disposing removes the start-time observer added in onCreate, so the shared clock stops
        // writing into this activity's views after it is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team_new_acitvity);
        this.backButton = (ImageView) findViewById(R.id.imgBackButton);


        this.helpButton = (ImageView) findViewById(R.id.imgHelp);

        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        TextView hourText = (TextView) findViewById(R.id.hourText);
        TextView minText = (TextView) findViewById(R.id.minText);
        TextView secText = (TextView) findViewById(R.id.secText);
        LinearLayout timerLayout = (LinearLayout) findViewById(R.id.timeLayout);
        ViewPager viewPager1 = (ViewPager) findViewById(R.id.viewPager);
        this.viewPager = viewPager1;
        // The tab strip is attached to the pager before any adapter exists; setupTabAdapter later
        // sets the adapter and attaches them again.
        this.tabLayout.setupWithViewPager(viewPager1);
        this.startDateTimeText = (TextView) findViewById(R.id.view_list_tv_start_date_time1);
        matchItem = MainActivity.selectedMatch;
        AsyncExecutor asyncExecutor = AsyncExecutor.instance;
        CallbackDispatcher teamCallback = new CallbackDispatcher(this, 20);
        // The fetch is keyed by the match id held in MainActivity.lastSearchText. It is given a
        // CallbackDispatcher built around this activity, so its result is delivered back here.
        TeamFetchTask teamFetchTask = new TeamFetchTask(asyncExecutor, MainActivity.lastSearchText, LeagueFragment.isPlayerUpdate, teamCallback, "3");
        asyncExecutor.executor.execute(teamFetchTask);
        // The shared clock ticks the match start-time text.
        ObservableSubject playerEvents = (ObservableSubject) TaggedHolder.getInstance().target;
        ResultObserver resultObserver = new ResultObserver(new DateTextCallback(startDateTimeText, matchItem, 0));
        playerEvents.subscribe(resultObserver);
        // Keeping the observer in the composite ties the subscription's lifetime to onDestroy.
        this.disposables.add(resultObserver);
        isSaving = false;
        if (!ApiConfig.statusMessage.equals("Cricket") && !ApiConfig.statusMessage.equals("Football")) {
            ApiConfig.statusMessage.equals("Kabaddi");
        }
        this.helpButton.setOnClickListener(new OpenPointSystemListener(this));

        // Basketball and Cricket both get the WK, BAT, AR and BOWL tab names; Kabaddi gets DEF, AR
        // and RAI with 7 required picks. Football takes the inner branch but matches nothing
        // there, so it keeps the default 11 and adds no role names.
        if (ApiConfig.statusMessage.equalsIgnoreCase("Basketball")) {
            requiredCount = 8;
            this.roleNames.add("WK");
            this.roleNames.add("BAT");
            this.roleNames.add("AR");
            this.roleNames.add("BOWL");
        } else if (!ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")) {
            if (ApiConfig.statusMessage.equalsIgnoreCase("Cricket")) {
                requiredCount = 11;
                this.roleNames.add("WK");
                this.roleNames.add("BAT");
                this.roleNames.add("AR");
                this.roleNames.add("BOWL");
            }
        } else {
            requiredCount = 7;
            this.roleNames.add("DEF");
            this.roleNames.add("AR");
            this.roleNames.add("RAI");
        }


        this.backButton.setOnClickListener(new CreateTeamBackListener(this));
        // allPlayers is static and can still carry picks from an earlier visit, so every selected,
        // trusted and premium flag is cleared before any team is restored.
        for (int i = 0; i < allPlayers.size(); i++) {
            allPlayers.get(i).selected = false;
            allPlayers.get(i).trusted = false;
            allPlayers.get(i).premium = false;

        }


        // With no "myTeam" extra this is null, and the first size call below throws. The catch
        // prints the trace, and the role counts stay 0 for a new team.
        myTeam = (MyTeam) getIntent().getSerializableExtra("myTeam");
        updateFlag = getIntent().getIntExtra("isUpdate", 0);
        try {

            // Counts come from the MyTeam lists by position, not by their names: wicketKeepers
            // gives the first role, batsmen the second, allRounders the third and bowlers the
            // fourth. Kabaddi has no fourth list, and Basketball also derives the fifth count from
            // the center ids.
            if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")) {
                firstRoleCount = myTeam.getWicketKeepers().size();
                thirdRoleCount = myTeam.getAllRounders().size();
                secondRoleCount = myTeam.getBatsmen().size();

            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Basketball")) {
                firstRoleCount = myTeam.getWicketKeepers().size();
                thirdRoleCount = myTeam.getAllRounders().size();
                fourthRoleCount = myTeam.getBowlers().size();
                secondRoleCount = myTeam.getBatsmen().size();

                MyTeam MyTeam = myTeam;
                ArrayList<String> arrayList = new ArrayList();
                // center (the fifth-role ids) is comma-separated and its piece count becomes the fifth-role count;
                // for example, "4,9,21" gives 3.
                String[] split = MyTeam.center.split(",");
                for (int i2 = 0; i2 < split.length; i2++) {
                    arrayList.add(split[i2]);
                }
                ArrayList<String> fifthRolePlayers = arrayList;
                fifthRoleCount = fifthRolePlayers.size();


            } else {
                firstRoleCount = myTeam.getWicketKeepers().size();
                thirdRoleCount = myTeam.getAllRounders().size();
                fourthRoleCount = myTeam.getBowlers().size();
                secondRoleCount = myTeam.getBatsmen().size();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.maxPlayersText = (TextView) findViewById(R.id.max_player_from_one_team);
        this.team1Image = (ImageView) findViewById(R.id.img_team1);
        this.team2Image = (ImageView) findViewById(R.id.img_team2);
        TextView selectedByHeading = (TextView) findViewById(R.id.selectedByHeading);



        this.nextButton = (Button) findViewById(R.id.fragement_create_team_next);
        this.nextButton.setOnClickListener(this);

        this.playersCountText = (TextView) findViewById(R.id.fragement_create_team_players);
        this.creditScoreText = (TextView) findViewById(R.id.fragement_create_team_credit_score);
        this.team1NameText = (TextView) findViewById(R.id.fragement_create_team1_name);

        // Logos load only when a URL is present; Glide shows the placeholder icon both while
        // loading and on a load error.
        this.team1NameText.setText(matchItem.team1ShortName);
        if (matchItem.team1LogoUrl != null){
            Glide.with(this).load(matchItem.team1LogoUrl).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(team1Image);
        }
        if (matchItem.team2LogoUrl != null){
            Glide.with(this).load(matchItem.team2LogoUrl).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(team2Image);

        }


        this.team1PlayersText = (TextView) findViewById(R.id.fragement_create_team1_players);

        this.team2NameText = (TextView) findViewById(R.id.fragement_create_team2_name);
        team2NameText.setText(matchItem.team2ShortName);


        Button previewTeam = (Button) findViewById(R.id.activity_my_team_btn_team_preview);
        previewTeam.setOnClickListener(this);
        this.team2PlayersText = (TextView) findViewById(R.id.fragement_create_team2_players);

        try {

            // The extras are read again because the try block above may have stopped partway. Here
            // a null team is checked first instead of relying on an exception.
            myTeam = (MyTeam) getIntent().getSerializableExtra("myTeam");
            updateFlag = getIntent().getIntExtra("isUpdate", 0);

            if (myTeam != null) {

                // Recomputes the first four counts only; the basketball fifth-role count keeps the
                // value set earlier.
                firstRoleCount = myTeam.getWicketKeepers().size();
                thirdRoleCount = myTeam.getAllRounders().size();
                fourthRoleCount = myTeam.getBowlers().size();
                secondRoleCount = myTeam.getBatsmen().size();


                // The pick total for a restored team is set to 11 directly rather than counted
                // from its player ids.
                selectedCount = 11;

                this.playersCountText.setText("" + selectedCount);
                Boolean valueOf;
                // With the count at 11, the next button is tinted colorAccent and enabled; below
                // 11 it would be tinted grey and disabled. The matching flag is then passed to
                // updateSelectionStates.
                if (selectedCount == 11) {
                    Drawable background = nextButton.getBackground();
                    DrawableCompat.setTint(background, ResourcesCompat.getColor(getResources(),
                            R.color.colorAccent,null));
                    nextButton.setEnabled(true);
                    nextButton.setBackground(background);
                    valueOf = Boolean.TRUE;
                } else {
                    Drawable background = nextButton.getBackground();
                    DrawableCompat.setTint(background, ResourcesCompat.getColor(getResources(), R.color.grey,null));
                    nextButton.setEnabled(false);
                    nextButton.setBackground(background);
                    valueOf = Boolean.FALSE;
                }
                updateSelectionStates(valueOf);

                // The restored team's credit becomes creditsUsed, and the text shows what is left
                // of 100; for example, 91.5 used shows "8.5".
                double d = 100.0d - (creditsUsed = this.myTeam.credit);
                this.creditScoreText.setText("" + String.valueOf(d));

                MyTeam MyTeam = this.myTeam;
                teamId = MyTeam.teamId;
                // Each comma-separated id is matched case-insensitively against every roster
                // entry, giving ids × roster comparisons. The captain and vice-captain are matched
                // by name, not by id. Because of the else-if, an entry that matches the captain
                // name is never also marked premium.
                String[] split = MyTeam.playerIds.split(",");
                for (int i2 = 0; i2 < split.length; i2++) {

                    for (int i = 0; i < allPlayers.size(); i++) {
                        if (split[i2].equalsIgnoreCase(allPlayers.get(i).id)) {
                            allPlayers.get(i).selected = true;
                            if (this.myTeam.captainName.equalsIgnoreCase(allPlayers.get(i).name)) {
                                allPlayers.get(i).trusted = true;

                            } else if (this.myTeam.viceCaptainName.equalsIgnoreCase(allPlayers.get(i).name)) {
                                allPlayers.get(i).premium = true;
                            }
                        }
                    }
                }
            } else {
                // No team to restore, so every entry starts unpicked.
                for (int i = 0; i < allPlayers.size(); i++) {
                    allPlayers.get(i).selected = false;
                }
            }

        } catch (Exception ignored) {
        }
        // Cricket with inningsType "10" widens all four role ranges to 1–8; any other innings type
        // uses 1–4 for WK and AR and 3–6 for BAT and BOWL. The messages are built from the same
        // fields afterwards, so they always quote whichever range was just set.
        if (ApiConfig.statusMessage.equals("Cricket")) {
            if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                this.minDefenders = 1;
                this.maxDefenders = 8;
                this.minThird = 1;
                this.maxThird = 8;
                this.minSecondRole = 1;
                this.maxSecondRole = 8;
                this.minFourth = 1;
                this.maxFourth = 8;
            } else {
                this.minDefenders = 1;
                this.maxDefenders = 4;
                this.minThird = 1;
                this.maxThird = 4;
                this.minSecondRole = 3;
                this.maxSecondRole = 6;
                this.minFourth = 3;
                this.maxFourth = 6;

            }

            // The per-team maximum is the innings type read as a number; for example, "10" gives
            // 10.
            this.maxPerTeam = Integer.parseInt(NewLeagueActivity.inningsType);
            this.squadSize = 11;
            StringBuilder sb = new StringBuilder("You can pick only ");
            sb.append(this.minThird);
            sb.append("-");
            thirdRoleMessage = LabelFormatter.format(sb, maxThird, " All-Rounders");
            StringBuilder sb2 = new StringBuilder("You can pick only ");
            sb2.append(this.minSecondRole);
            sb2.append("-");
            secondRoleMessage = LabelFormatter.format(sb2, maxSecondRole, " Batsman");
            StringBuilder sb4 = new StringBuilder("You can pick only ");
            sb4.append(this.minFourth);
            sb4.append("-");
            fourthRoleMessage = LabelFormatter.format(sb4, maxFourth, " Bowlers");
            StringBuilder sb3 = new StringBuilder("You can pick only ");
            sb3.append(this.minDefenders);
            sb3.append("-");
            firstRoleMessage = LabelFormatter.format(sb3, maxDefenders,  " Wicket Keeper");



        } else if (ApiConfig.statusMessage.equals("Football")) {
            this.minDefenders = 1;
            this.maxDefenders = 1;
            this.minThird = 1;
            this.maxThird = 3;
            this.minSecondRole = 3;
            this.maxSecondRole = 5;
            this.minFourth = 3;
            this.maxFourth = 5;
            this.maxPerTeam = 7;
            this.squadSize = 11;
            StringBuilder sb = new StringBuilder("You Can Pick only ");
            sb.append(this.minThird);
            sb.append("-");
            thirdRoleMessage = LabelFormatter.format(sb, maxThird, " Forward");
            StringBuilder sb2 = new StringBuilder("You Can Pick only ");
            sb2.append(this.minSecondRole);
            sb2.append("-");
            secondRoleMessage = LabelFormatter.format(sb2, maxSecondRole, " Defender");
            StringBuilder sb3 = new StringBuilder("You Can Pick only ");
            sb3.append(this.minFourth);
            sb3.append("-");
            fourthRoleMessage = LabelFormatter.format(sb3, maxFourth, " Mid-Fielder");
            StringBuilder sb4 = new StringBuilder("You Can Pick only ");
            firstRoleMessage = LabelFormatter.format(sb4, minDefenders, " Goal-Keeper");


        } else if (ApiConfig.statusMessage.equals("Basketball")) {
            this.minDefenders = 1;
            this.maxDefenders = 4;
            this.minThird = 1;
            this.maxThird = 4;
            this.minSecondRole = 1;
            this.maxSecondRole = 4;
            this.minFourth = 1;
            this.maxFourth = 4;
            this.maxFifth = 4;
            this.minFifth = 1;
            StringBuilder sb = new StringBuilder("You Can Pick only ");
            fifthRoleMessage = LabelFormatter.format(sb, this.minDefenders, " Center");
            this.maxPerTeam = 5;
            this.squadSize = 8;
            StringBuilder sb2 = new StringBuilder("You Can Pick only ");
            sb2.append(this.minThird);
            sb2.append("-");
            thirdRoleMessage = LabelFormatter.format(sb2, maxThird, " Small Forward");
            StringBuilder sb3 = new StringBuilder("You Can Pick only ");
            sb3.append(this.minSecondRole);
            sb3.append("-");
            secondRoleMessage = LabelFormatter.format(sb3, maxSecondRole, " Shooting Guard");
            StringBuilder sb4 = new StringBuilder("You Can Pick only ");
            sb4.append(this.minFourth);
            sb4.append("-");
            fourthRoleMessage = LabelFormatter.format(sb4, maxFourth, " Point Forward");
            StringBuilder sb5 = new StringBuilder("You Can Pick only ");
            firstRoleMessage = LabelFormatter.format(sb5, this.minDefenders, " Point Guard");
            StringBuilder sb6 = new StringBuilder("You Can Pick only ");
            fifthRoleMessage = LabelFormatter.format(sb6, this.minFifth, " Center");


        } else if (ApiConfig.statusMessage.equals("Kabaddi")) {
            this.minDefenders = 2;
            this.maxDefenders = 4;
            this.minSecondRole = 1;
            this.maxSecondRole = 2;
            this.minThird = 1;
            this.maxThird = 3;
            this.maxPerTeam = 5;
            this.squadSize = 7;
            StringBuilder sb = new StringBuilder("You can pick only ");
            sb.append(this.minDefenders);
            sb.append("-");
            firstRoleMessage = LabelFormatter.format(sb, maxDefenders,  "Defender");
            StringBuilder sb2 = new StringBuilder("You Can Pick only ");
            sb2.append(this.minSecondRole);
            sb2.append("-");
            secondRoleMessage = LabelFormatter.format(sb2, maxSecondRole, "Allrounder");
            StringBuilder sb3 = new StringBuilder("You Can Pick only ");
            sb3.append(this.minThird);
            sb3.append("-");
            thirdRoleMessage = LabelFormatter.format(sb3, maxThird, "Raider");
        }

        // For a sport that matches none of the branches above, maxPerTeam keeps its initial 0 and
        // the label shows that value.
        StringBuilder sb = new StringBuilder("Max ");
        String sb3 = LabelFormatter.format(sb, this.maxPerTeam, " players from one team");

        this.maxPlayersText.setText(sb3);


    }



    /**
     * The four counts fill the adapter's firstCount to fourthCount in order, and roles becomes its
     * tab list. The titles are chosen per sport; only Basketball sets a fifth title.
     */
    public final void setupTabAdapter(int CricketInningsType, int size, int count, int requiredCount, ArrayList<String> roles) {

        BalanceTabsAdapter baseAdapter = new BalanceTabsAdapter(getSupportFragmentManager());
        new ArrayList();
        new ArrayList();
        baseAdapter.tabs = new ArrayList();

        new ArrayList();
        baseAdapter.firstCount = CricketInningsType;
        baseAdapter.secondCount = size;
        baseAdapter.thirdCount = count;
        baseAdapter.fourthCount = requiredCount;
        baseAdapter.tabs = roles;
        if (ApiConfig.statusMessage.equalsIgnoreCase("Cricket")) {
            baseAdapter.secondTitle = "BAT";
            baseAdapter.thirdTitle = "AR";
            baseAdapter.fourthTitle = "BOWL";
            baseAdapter.firstTitle = "WK";
        } else if (ApiConfig.statusMessage.equalsIgnoreCase("Football")) {
            baseAdapter.firstTitle = "GK";
            baseAdapter.secondTitle = "DEF";
            baseAdapter.thirdTitle = "ST";
            baseAdapter.fourthTitle = "MID";
        } else if (ApiConfig.statusMessage.equalsIgnoreCase("Basketball")) {
            baseAdapter.firstTitle = "PG";
            baseAdapter.secondTitle = "SG";
            baseAdapter.thirdTitle = "SF";
            baseAdapter.fourthTitle = "PF";
            baseAdapter.fifthTitle = "C";
        } else if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")) {
            baseAdapter.firstTitle = "DEF";
            baseAdapter.secondTitle = "AR";
            baseAdapter.thirdTitle = "RAI";

        }

        this.tabsAdapter = baseAdapter;
        if (ApiConfig.statusMessage != "Kabaddi") {
            if (ApiConfig.statusMessage != "Cricket") {
                this.viewPager.setAdapter(this.tabsAdapter);
                this.tabLayout.setupWithViewPager(this.viewPager);
                // With the limit equal to the number of role names, every role page stays alive
                // while the user swipes between tabs.
                this.viewPager.setOffscreenPageLimit(roles.size());
                return;
            }
            // Cricket gets one tab more than Kabaddi
            TabLayout tabLayout1 = this.tabLayout;
            tabLayout1.addTab(tabLayout1.newTab());
        }
        TabLayout tabLayout = this.tabLayout;
        tabLayout.addTab(tabLayout.newTab());

        TabLayout tabLayout2 = this.tabLayout;
        tabLayout2.addTab(tabLayout2.newTab());
        TabLayout tabLayout3 = this.tabLayout;
        tabLayout3.addTab(tabLayout3.newTab());

        // setupWithViewPager rebuilds the tab strip from the adapter's pages once the adapter is
        // set.
        this.viewPager.setAdapter(this.tabsAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.setOffscreenPageLimit(roles.size());
    }

    /**
     * Sends the roster request for the current match and user with request id 1, the only id
     * onResponse acts on; the response is delivered to the given activity as its ResponseListener.
     */
    public static void fetchPlayers(CreateTeamNewAcitvity createTeamNewAcitvity) {

        new ApiHelper(createTeamNewAcitvity,
                "players_v5.php?" + "match_id=" + MainActivity.lastSearchText + "&user_id=" + Profile.getInstance().getUserId(),
        1, "", true, (ResponseListener) createTeamNewAcitvity).execute();
    }


    /**
     * Counts the picked entries whose displayName equals the given player's, case-insensitively,
     * including the player itself if it is picked. With inningsType "10" the limit is reached
     * above 9, otherwise above 6; for example, 7 picks sharing a displayName under a non-"10" type
     * return true.
     */
    public static boolean isTeamLimitReached(Players player) {
        if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
            int team1Count = 0;
            for (int i = 0; i < allPlayers.size(); i++) {
                Players currentPlayer = allPlayers.get(i);
                if (currentPlayer.selected && player.displayName.equalsIgnoreCase(currentPlayer.displayName)) {
                    team1Count++;
                }
            }
            if (team1Count > 9) {
                return true;
            }
            return false;
        } else {
            int team1Count = 0;
            for (int i = 0; i < allPlayers.size(); i++) {
                Players currentPlayer = allPlayers.get(i);
                if (currentPlayer.selected && player.displayName.equalsIgnoreCase(currentPlayer.displayName)) {
                    team1Count++;
                }
            }
            if (team1Count > 6) {
                return true;
            }
            return false;
        }


    }

    /**
     * Rewrites isSubstitute on every entry: true only for unpicked entries whose displayName
     * matches team while substitute is true, false for all others. One call therefore also clears
     * the flag for the other team.
     */
    public static void markSubstitutes(String team, Boolean substitute) {

        for (int i = 0; i < allPlayers.size(); i++) {
            allPlayers.get(i).isSubstitute = allPlayers.get(i).displayName.equalsIgnoreCase(team) && !allPlayers.get(i).selected && substitute;
        }
    }

    /**
     * Same rewrite as markSubstitutes but for isDoubtful. Passing false clears the flag on every
     * entry.
     */
    public static void markDoubtful(String team, Boolean doubtful) {

        for (int i = 0; i < allPlayers.size(); i++) {
            allPlayers.get(i).isDoubtful = allPlayers.get(i).displayName.equalsIgnoreCase(team) && !allPlayers.get(i).selected && doubtful;
        }
    }


    /**
     * Sets age on each entry: 0 for picked entries, and for unpicked ones 2 when the argument is
     * true and 1 when it is false.
     */
    public static void updateSelectionStates(Boolean Batting) {
        for (int i = 0; i < allPlayers.size(); i++) {
            if (allPlayers.get(i).selected) {
                allPlayers.get(i).age = 0;
            } else if (!Batting) {
                allPlayers.get(i).age = 1;
            } else {
                allPlayers.get(i).age = 2;

            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_my_team_btn_team_preview) {

            isSaving = true;


            String playerIds = "";
            String captainPlayer = "";
            String viceCaptainPlayer = "";
            // Picked ids are joined with a trailing comma. If several entries carry the trusted or
            // premium flag, the last one in roster order wins.
            for (int i = 0; i < allPlayers.size(); i++) {
                Players player = allPlayers.get(i);
                if (player.selected) {
                    playerIds = playerIds + player.id + ",";
                }
                if (player.trusted) {
                    captainPlayer = player.id;
                }
                if (player.premium) {
                    viceCaptainPlayer = player.id;
                }
            }

            if (selectedCount > 0) {
                // The name follows the existing team count; for example, a teamCount of 2 gives
                // "Team3".
                String teamName = "Team" + (MyTeamActivity.teamCount + 1);
                // drops the trailing separator
                String teamIds = playerIds.substring(0, playerIds.length() - 1);
                String description = "" + teamName;

                String creditUsed = matchItem.team1ShortName;
                // The preview team carries captain and vice-captain ids but blank names, and the
                // team short names come from the current match.
                MyTeam my_new_team = new MyTeam();
                my_new_team.playerIds = teamIds;
                my_new_team.captainName = "";
                my_new_team.viceCaptainName = "";
                my_new_team.teamNote = "";
                my_new_team.teamName = description;
                my_new_team.team1ShortName = creditUsed;
                my_new_team.team2ShortName = matchItem.team2ShortName;
                my_new_team.captainId = captainPlayer;
                my_new_team.viceCaptainId = viceCaptainPlayer;
                PreviewFragment previewFragment = PreviewFragment.newInstance(my_new_team, "CreateTeam");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction aVar = supportFragmentManager.beginTransaction();
                aVar.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
                // The fragment is added over the whole content area and put on the back stack, so
                // pressing back removes it and returns to the picker.
                aVar.add(android.R.id.content, previewFragment, null);
                aVar.addToBackStack(null);
                aVar.commit();
            }

        } else if (id == R.id.fragement_create_team_next) {
            // Checks run in a fixed order, and only the first failing one shows its message. For
            // example, a cricket team with 0 wicket keepers and too few bowlers shows only the
            // wicket-keeper message.
            if (firstRoleCount < minDefenders || firstRoleCount > maxDefenders) {
                AppHelper.showSnackbar(view, firstRoleMessage);
            } else if (secondRoleCount < minSecondRole || secondRoleCount > maxSecondRole) {
                AppHelper.showSnackbar(view, secondRoleMessage);
            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Cricket") && fourthRoleCount < minFourth || fourthRoleCount > maxFourth) {
                AppHelper.showSnackbar(view, fourthRoleMessage);
            } else if (thirdRoleCount < minThird || thirdRoleCount > maxThird) {
                AppHelper.showSnackbar(view, thirdRoleMessage);
            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi") && secondRoleCount < minSecondRole || secondRoleCount > maxSecondRole) {
                AppHelper.showToast(this, secondRoleMessage);
            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi") && firstRoleCount < minDefenders || firstRoleCount > maxDefenders) {
                AppHelper.showToast(this, firstRoleMessage);
            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi") && thirdRoleCount < minThird || thirdRoleCount > maxThird) {
                AppHelper.showToast(this, thirdRoleMessage);
            } else if (ApiConfig.statusMessage.equalsIgnoreCase("Basketball") && fifthRoleCount < minFifth || fifthRoleCount > maxFifth) {
                AppHelper.showSnackbar(view, fifthRoleMessage);
            } else if (selectedCount < requiredCount) {
                if (!ApiConfig.statusMessage.equalsIgnoreCase("Kabaddi")) {
                    AppHelper.showSnackbar(view, getString(R.string.prompt_players));
                    Toast.makeText(this, "5", Toast.LENGTH_SHORT).show();
                } else {
                    AppHelper.showSnackbar(view, getString(R.string.prompt_players_basket));
                }
            } else {
                isSaving = true;
                ArrayList<Players> players = CreateTeamNewAcitvity.allPlayers;
                double selectedCredit = creditsUsed;
                int teamId = this.teamId;
                int isUpdate = updateFlag;
                int indeOfTeam = CaptainSelectionFragment.DEFAULT_INDEX;
                Bundle arguments = new Bundle();
                CaptainSelectionFragment fragment = new CaptainSelectionFragment();
                // The whole roster, picked and unpicked entries alike, goes to the fragment with
                // the credit used, the team id and the update flag.
                arguments.putSerializable("describable_key", players);
                arguments.putDouble("credit_score", selectedCredit);
                arguments.putInt("team_id", teamId);
                arguments.putInt("isUpdate", isUpdate);
                fragment.setArguments(arguments);
                // The chosen team comes back through onSelected because this activity is the
                // callback.
                fragment.selectionCallback = this;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
                transaction.add(android.R.id.content, fragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }


    }

    @Override
    public final void onResponse(JSONObject response, int StringId) {

        if (StringId == 1) {

            try {
                JSONArray jArray = response.getJSONArray("players");
                // The roster is rebuilt from scratch. A missing key or unparsable number in any
                // entry ends the loop inside the try, so setupTabAdapter is skipped and allPlayers
                // keeps only the entries parsed before the failure.
                allPlayers.clear();
                // Formatted once per response in the device's default time zone, then stored on
                // every entry.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);

                    String id = json_data.getString("p_id");

                    String match_prfix_id = MainActivity.lastSearchText + id;


                    String name = json_data.getString("name");
                    String full_name = json_data.getString("full_name");
                    double credit = json_data.getDouble("credit");

                    String points = json_data.getString("points");
                    String photo = json_data.getString("photo");
                    String playing_role = json_data.getString("playing_role");
                    String battingStyle = json_data.getString("battingStyle");
                    String bowlingStyle = json_data.getString("bowlingStyle");
                    String born = json_data.getString("born");
                    String team_short_name = json_data.getString("team_short_name");

                    // The value is discarded, but getString still throws if "modified" is absent,
                    // which ends the parse for the whole response.
                    json_data.getString("modified");
                    String status = json_data.getString("status");
                    int is_playing = json_data.getInt("is_playing");
                    String SelectedPercentage = json_data.getString("select_percent");
                    String CurrentPercentage = json_data.getString("select_cap_percent");
                    String vc_selected_percentage = json_data.getString("select_vc_percent");

                    String last_match_playing_role = json_data.getString("last_match_play");

                    // Several Players fields receive values unrelated to their names. score,
                    // credits and selectedPercent take the pick, captain and vice-captain
                    // percentages, and rank takes is_playing. role takes last_match_play, lastName
                    // the full name, and position today's date. firstName becomes the match id
                    // followed by p_id, so match "512" with p_id "77" gives "51277".
                    currentPlayer = new Players(id, name, credit, Double.parseDouble(points), photo, playing_role, battingStyle, bowlingStyle, born, team_short_name, status);

                    currentPlayer.score = Double.parseDouble(SelectedPercentage);
                    currentPlayer.credits = Double.parseDouble(CurrentPercentage);
                    currentPlayer.selectedPercent = Double.parseDouble(vc_selected_percentage);
                    currentPlayer.rank = is_playing; // for is playing
                    currentPlayer.role = last_match_playing_role;
                    currentPlayer.teamName = LeagueFragment.isPlayerUpdate;
                    currentPlayer.points = Integer.parseInt(MainActivity.lastSearchText);
                    currentPlayer.lastName = full_name;
                    currentPlayer.firstName = match_prfix_id;
                    currentPlayer.position = today;
                    allPlayers.add(currentPlayer);
                }
                ArrayList<Players> players = CreateTeamNewAcitvity.allPlayers;
                AsyncExecutor asyncExecutor = AsyncExecutor.instance;
                PlayersFetchTask playersFetchTask = new PlayersFetchTask(asyncExecutor, players, e -> e.printStackTrace(), 0);
                asyncExecutor.executor.execute(playersFetchTask);
                // The background task is only queued above, so the tabs are built without waiting
                // for it. The four role counts fill the adapter's firstCount, secondCount,
                // thirdCount and fourthCount, in that order.
                setupTabAdapter(this.firstRoleCount, this.secondRoleCount, this.thirdRoleCount, this.fourthRoleCount, this.roleNames);
            } catch (Exception e) {
                e.toString();

            }

        }
    }

    /**
     * Shows both per-team totals, then acts on the first of four conditions that holds, using a
     * threshold of 10 for innings type "10" and 7 otherwise. A team exactly at the threshold has
     * its unpicked entries marked doubtful. A total above it calls markDoubtful with false, which
     * clears the flag everywhere. Below the threshold nothing is changed.
     */
    public final void updateTeamBalance() {

        if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {

            this.team1PlayersText.setText("" + team1SelectedCount);
            this.team2PlayersText.setText("" + team2SelectedCount);
            if (team1PlayersText.getText().toString().equals("10")) {
                markDoubtful(team1NameText.getText().toString(), Boolean.TRUE);
            } else if (team2PlayersText.getText().toString().equals("10")) {
                markDoubtful(team2NameText.getText().toString(), Boolean.TRUE);
            } else if (Integer.valueOf(team1PlayersText.getText().toString()) > 10) {
                markDoubtful(team1NameText.getText().toString(), Boolean.FALSE);
            } else if (Integer.valueOf(team2PlayersText.getText().toString()) > 10) {
                markDoubtful(team2NameText.getText().toString(), Boolean.FALSE);
            }
        } else {
            this.team1PlayersText.setText("" + this.team1SelectedCount);
            this.team2PlayersText.setText("" + this.team2SelectedCount);
            // For example, with team 1 at 7 under a non-"10" innings type, team 1's unpicked
            // entries become doubtful and every other entry is cleared, even if team 2 is also at
            // 7.
            if (team1PlayersText.getText().toString().equals("7")) {
                markDoubtful(team1NameText.getText().toString(), Boolean.TRUE);
            } else if (team2PlayersText.getText().toString().equals("7")) {
                markDoubtful(team2NameText.getText().toString(), Boolean.TRUE);
            } else if (Integer.valueOf(team1PlayersText.getText().toString()) > 7) {
                markDoubtful(team1NameText.getText().toString(), Boolean.FALSE);
            } else if (Integer.valueOf(team2PlayersText.getText().toString()) > 7) {
                markDoubtful(team2NameText.getText().toString(), Boolean.FALSE);
            }
        }
    }


    @Override
    public final void onSelected(int i) {
        Intent intent = new Intent();
        intent.putExtra("team_id", i);
        intent.putExtra("isNew_OR_Update", true);
        setResult(104, intent);
        finish();
    }
}
