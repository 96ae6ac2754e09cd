/*
 * Shows one contest's details and the teams that have joined it. onCreate reads a LeagueDetails
 * from the intent extras and picks the match from it, or from MainActivity.selectedMatch when the
 * league has none. It then fills the fee, spot, prize, winner and team views and chooses the join,
 * confirm and countdown states from the league flags and the match's seriesName. It ends by
 * starting an ApiHelper request with code 1. onResponse parses the returned teams into the shared
 * myTeams list, counts the current user's entries in joinedTeamCount, and builds the
 * LeaderboardPagerAdapter for the ViewPager and tabs. bindItem fills one team row from that list
 * and reads joinedTeamCount, so it shows the right joined count only after the response has been
 * counted. The countdown subscription made in onCreate is kept in disposables and cleared in
 * onDestroy.
 */
package com.pelrorex.vijayibhawa.activity;

import app.common.AppHelper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.MyTeam;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import app.ui.TaggedHolder;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.league.LeaderboardPagerAdapter;
import app.league.RefreshListener;

import app.listeners.JoinTeamListener;
import app.listeners.ViewJoinTeamsCloseListener;

import app.network2.ApiHelper;
import app.network2.ColorPalette;
import app.network2.TextDrawable;
import app.network2.ResponseListener;

import app.observers.ResultObserver;
import app.matches.ui.DateTextCallback;

import org.json.JSONArray;
import org.json.JSONObject;



import app.events.ObservableSubject;

/**
 * The activity is its own ApiHelper callback (ResponseListener), its own click handler for the
 * switch, join and winner views, and the ItemBinder that fills team rows for the
 * RecyclerItemAdapter built in onCreate.
 */
public class ViewJoinTeamsActivity extends AppCompatActivity implements RefreshListener, ResponseListener, View.OnClickListener, ItemBinder {

    public TextView confirmContestCheck, joinMultipleCheck, joinWithText, startDateTime, joinContestButton, team1Name, bonusText;
    /**
     * Holds the countdown observer subscribed in onCreate so that onDestroy can dispose it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TabLayout tabLayout;
    public Button switchTeamsButton;

    public LeagueDetails leagueDetails;
    public ViewPager viewPager;
    public LinearLayout winnerLayout, progressLayout, noTeamLayout;
    public CardView joinContestLayout;
    public ProgressBar horizontalProgressBar;
    public ConstraintLayout bonusLayout;
    public URI imageUri;
    public MatchItem matchItem;
    public final String sourceType;
    public RecyclerItemAdapter adapter;

    /**
     * myTeams is the one list handed to both the RecyclerItemAdapter and the
     * LeaderboardPagerAdapter, and onResponse only appends to it, so both adapters see the same
     * MyTeam objects.
     */
    public final ArrayList myTeams, pageList;
    /**
     * Passed to ApiHelper with the first request; onCreate sets it to true again before building
     * that request.
     */
    public boolean firstLoad;
    /**
     * Number of rows in the server response whose user_id matches the stored "user_id" preference;
     * bindItem uses it to word the "Joined With" text.
     */
    public int joinedTeamCount = 0;

    /**
     * sourceType is final and set only here, so it keeps this value for the activity's whole life;
     * onCreate compares it with "League" and passes it on to LeaderboardPagerAdapter.
     */
    public ViewJoinTeamsActivity() {
        pageList = new ArrayList();
        sourceType = "";
        myTeams = new ArrayList<>();
        firstLoad = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_join_teams);
        LinearLayout parentPanel = findViewById(R.id.top_view);
        Intent intent = getIntent();
        Bundle extraBundle = intent.getExtras();
        // Without extras leagueDetails stays null, and the try below then falls back to the
        // selected match when reading leagueDetails.match throws.
        if (extraBundle != null) {
            leagueDetails = (LeagueDetails) extraBundle.getSerializable("LeagueDetails");
        }
        // The match comes from the league when it carries one; otherwise, or if reading it throws,
        // MainActivity.selectedMatch is used.
        try {
            matchItem = leagueDetails.match;
            if (matchItem == null) {
                matchItem = MainActivity.selectedMatch;
            }
        } catch (Exception ignored) {
            matchItem = MainActivity.selectedMatch;
        }

        // A "League" source hides the top panel (case-insensitive); any other value shows it.
        if (sourceType.equalsIgnoreCase("League")) {
            parentPanel.setVisibility(View.GONE);
        } else {
            parentPanel.setVisibility(View.VISIBLE);
        }
        horizontalProgressBar = findViewById(R.id.horizontal_progress_bar);

        horizontalProgressBar = findViewById(R.id.horizontal_progress_bar);

        LinearLayout mCoordinatorLayout = findViewById(R.id.coordinator);
        bonusLayout = findViewById(R.id.bonusview);
        team1Name = findViewById(R.id.fragment_join_team_tv_team1_name);
        noTeamLayout = findViewById(R.id.no_team);

        ImageView imageView = findViewById(R.id.gadget_image);

        // team1Name is only written when the short name exists; the toUpperCase calls further down
        // have no such guard and need non-null short names.
        if (matchItem.team1ShortName != null) {
            team1Name.setText(matchItem.team1ShortName);
        }
        // The image URL is parsed with URL and converted with toURI so that a malformed address
        // throws here and is only logged, leaving the view as the layout defines it; Glide's error
        // and placeholder cover load failures.
        try {
            imageUri = new URL(leagueDetails.imageUrl).toURI();
            Glide.with(this).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(imageView);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewPager);
        View discountEntryLayout = findViewById(R.id.discount_entry_layout);

        TextView discountEntryAmount = (TextView) findViewById(R.id.discount_entry_amount);

        TextView totalTeams = (TextView) findViewById(R.id.view_list_tv_total_teams);
        // Shows the total capacity, for example contestSize 100 gives "100 Spots".
        totalTeams.setText("" + leagueDetails.contestSize + " Spots");

        TextView spotsLeft = (TextView) findViewById(R.id.view_list_tv_spot_left);
        spotsLeft.setText("Only " + leagueDetails.spotsLeft + " spots left");

        TextView winningAmount = (TextView) findViewById(R.id.view_list_tv_winning_amount);
        winningAmount.setText("\u20B9" + leagueDetails.winningAmount);



        // The bar's maximum is the full contest size; its progress is the filled count set a few
        // lines below.
        horizontalProgressBar.setMax(leagueDetails.contestSize);


        TextView list_league_cash_winner_count = (TextView) findViewById(R.id.winner_count);
        // winnerCount is a String here and is parsed as an integer later, so the same field drives
        // both this label and the dropdown decision.
        list_league_cash_winner_count.setText(leagueDetails.winnerCount);

        ImageView imgBackButton = findViewById(R.id.imgBackButtons);
        // The back image gets a listener that receives this activity.
        imgBackButton.setOnClickListener(new ViewJoinTeamsCloseListener(ViewJoinTeamsActivity.this));


        bonusText = findViewById(R.id.bonus);
        try {
            // The bonus label is the sum of the referral and cash bonus maxima followed by "%
            // Bonus"; any exception while building it is logged and the label keeps its layout
            // text.
            bonusText.setText(String.valueOf((leagueDetails.maxReferralBonus + leagueDetails.maxCashBonus)) + "% Bonus");
            if (bonusText.getText().toString().equalsIgnoreCase("0.0% Bonus")) {
                bonusText.setVisibility(View.VISIBLE);
            } else {
                bonusText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Filled spots are the total minus the spots left. For example, contestSize 100 and spotsLeft
        // 30 give a bar max of 100, progress of 70, and "70/100 Teams" below.
        int progress = leagueDetails.contestSize - leagueDetails.spotsLeft;
        horizontalProgressBar.setProgress(progress);

        TextView team2 = (TextView) findViewById(R.id.team2);
        TextView team1 = (TextView) findViewById(R.id.teams_name1);
        // Both team short names are upper-cased for the header, so "ind" shows as "IND".
        team2.setText(matchItem.team2ShortName.toUpperCase());
        team1.setText(matchItem.team1ShortName.toUpperCase());
        CircleImageView mteams_logo1 = (CircleImageView) findViewById(R.id.img_team1);
        CircleImageView mteams_logo2 = (CircleImageView) findViewById(R.id.img_team2);

        team2.setText(matchItem.team2ShortName.toUpperCase());
        team1.setText(matchItem.team1ShortName.toUpperCase());
        Glide.with(this).load(matchItem.team1LogoUrl).error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(mteams_logo1);
        Glide.with(this).load(matchItem.team2LogoUrl).error(R.drawable.error).placeholder(R.drawable.place_holder_icon).into(mteams_logo2);


        progressLayout = findViewById(R.id.progressBar);
        LinearLayout fixtures_list = findViewById(R.id.app_bar_lay);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        // The adapter reads myTeams directly, so rows added in onResponse appear once
        // notifyDataSetChanged is called there.
        adapter = new RecyclerItemAdapter(myTeams, R.layout.view_join_team_fragment_list, this, 1);

        ((TextView) findViewById(R.id.fragment_join_team_tv_team1_score)).setText("");
        ((TextView) findViewById(R.id.fragment_join_team_tv_team2_score)).setText("");
        ((TextView) findViewById(R.id.fragment_join_team_tv_team2_name)).setText("" + matchItem.team2ShortName);
        ((TextView) findViewById(R.id.fragment_join_team_tv_winning_amount)).setText("\u20B9" + leagueDetails.winningAmount);


        TextView entry_fees = (TextView) findViewById(R.id.fragment_join_team_tv_entry_fees);
        joinContestButton = findViewById(R.id.fragment_join_team_btn_join_this_contest);
        // The button text is written in up to three steps: entryFee here, then the discounted
        // entryFeeDiscount when it is above 0, then "Joined" further down. The last write wins.
        joinContestButton.setText("\u20B9" + leagueDetails.entryFee);

        if (leagueDetails.typeName.equalsIgnoreCase("GADGET")) {
            bonusLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.GONE);
        }

        // A positive entryFeeDiscount switches on the discount row. It shows entryFeeFull there and puts
        // entryFeeDiscount on the join button in place of entryFee.
        if (leagueDetails.entryFeeDiscount > 0) {
            discountEntryLayout.setVisibility(View.VISIBLE);
            discountEntryAmount.setText("\u20B9" + leagueDetails.entryFeeFull + "");
            joinContestButton.setText("\u20B9" + leagueDetails.entryFeeDiscount);
        } else {
            discountEntryLayout.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.list_league_cash_winner_count)).setText("" + leagueDetails.winnerCount);

        ((TextView) findViewById(R.id.fragment_join_team_tv_join_teams)).setText("" + (leagueDetails.contestSize - leagueDetails.spotsLeft) + "/" + leagueDetails.contestSize + " Teams");
        joinWithText = findViewById(R.id.fragment_join_team_tv_join_with);
        startDateTime = findViewById(R.id.view_list_tv_start_date_time);
        LinearLayout confirmContest = findViewById(R.id.confirmContestLay);

        LinearLayout autoJoinLayout = findViewById(R.id.autoAdjustLay);
        LinearLayout multiLay = findViewById(R.id.multiJoinLay);
        TextView autoAdjust = findViewById(R.id.autoAdjust);
        TextView multiJoin = findViewById(R.id.multiJoin);
        LinearLayout AllLay = findViewById(R.id.entrylayout);

        TextView contestText = findViewById(R.id.confirmContest);
        confirmContestCheck = findViewById(R.id.view_join_teams_chk_confirm_contest);
        joinMultipleCheck = findViewById(R.id.view_join_teams_chk_join_multiple);

        joinContestLayout = findViewById(R.id.joinContestLayout);


        if (leagueDetails.leagueName.equalsIgnoreCase("HEAD TO HEAD")) {
            AllLay.setVisibility(View.VISIBLE);

        } else {
            AllLay.setVisibility(View.VISIBLE);


        }


        // contestType "2" hides every join-option row. Otherwise the auto-adjust row shows only for
        // private leagues, and the multiJoin flag picks the multi ("M") or single ("S") badge.
        if (leagueDetails.contestType.equalsIgnoreCase("2")) {
            autoJoinLayout.setVisibility(View.GONE);
            confirmContest.setVisibility(View.GONE);
            multiLay.setVisibility(View.GONE);
            joinContestLayout.setVisibility(View.GONE);
        } else {
            joinContestLayout.setVisibility(View.GONE);

            // Only private leagues show the auto-adjust row.
            if (leagueDetails.isPrivate) {
                autoJoinLayout.setVisibility(View.VISIBLE);
            } else {
                autoJoinLayout.setVisibility(View.GONE);
            }


            if (leagueDetails.multiJoin) {
                multiJoin.setBackground(getResources().getDrawable(R.drawable.multi_join_bg));
                joinMultipleCheck.setText(getString(R.string.join_multiple));
                multiJoin.setText("M");
            } else {
                multiJoin.setBackground(getResources().getDrawable(R.drawable.confirm_contest_bg));
                joinMultipleCheck.setText(getString(R.string.msg_single_join));
                multiJoin.setText("S");
            }
            // Confirmed contests get the "C" badge. Private unconfirmed ones hide the confirm row
            // altogether. Every other contest shows the "U" unconfirmed badge.
            if (leagueDetails.isConfirmed) {
                contestText.setBackground(getResources().getDrawable(R.drawable.indigo_circle));
                confirmContestCheck.setText(getString(R.string.confirm_contest));
                contestText.setText("C");
            } else if (leagueDetails.isPrivate) {

                confirmContest.setVisibility(View.GONE);


            } else {
                contestText.setBackground(getResources().getDrawable(R.drawable.brown_circle));
                confirmContestCheck.setText(getString(R.string.msg_unconfirmed));
                contestText.setText("U");
            }
        }

        switchTeamsButton = findViewById(R.id.fragment_join_team_btn_switch_teams);
        switchTeamsButton.setOnClickListener(this);
        joinContestButton.setOnClickListener(this);
        LinearLayout switchTeamLayout = findViewById(R.id.fragment_join_team_ll_switch_teams);
        // The switch-teams row only stays visible when the user has already joined this league.
        if (!leagueDetails.isJoined) {
            switchTeamLayout.setVisibility(View.GONE);
        }
        // The join button is made visible before the winner and match-state checks below, which
        // may change its text or enable state.
        joinContestButton.setVisibility(View.VISIBLE);

        winnerLayout = findViewById(R.id.fragment_join_team_linear_winner);
        winnerLayout.setOnClickListener(this);

        TextView winnerLabel = findViewById(R.id.winners_label);

        // winnerCount must hold an integer string. parseInt throws otherwise, and onCreate has no catch
        // around it. More than one winner enables the breakdown dropdown, and a single winner
        // disables it.
        if (Integer.parseInt(leagueDetails.winnerCount) > 1) {
            winnerLayout.setEnabled(true);
            winnerLayout.setClickable(true);
            winnerLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_black_24dp, 0);
        } else {
            winnerLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            winnerLayout.setClickable(false);
            winnerLayout.setEnabled(false);
        }

        // The second set of team logos uses the same URL-to-URI conversion. The imageUri field is
        // overwritten on each load and ends up holding the team 2 logo URI.
        ImageView img_team1 = findViewById(R.id.view_list_img_team1);
        try {
            imageUri = new URL(matchItem.team1LogoUrl).toURI();
            Glide.with(this).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(img_team1);
        } catch (URISyntaxException | MalformedURLException e) {
            e.printStackTrace();
        }
        ImageView img_team2 = findViewById(R.id.view_list_img_team2);
        try {

            imageUri = new URL(matchItem.team2LogoUrl).toURI();


            Glide.with(this).load(imageUri.toString()).error(R.drawable.place_holder_icon).placeholder(R.drawable.place_holder_icon).into(img_team2);
        } catch (URISyntaxException | MalformedURLException

                e) {
            e.printStackTrace();
        }

        // seriesName doubles as match state. "UPCOMING" keeps the join button usable and starts a
        // countdown. Any other value disables the button, relabels the switch button and shows the
        // state text, with "finish" written as "COMPLETED".
        if (matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            try {
                if (leagueDetails.leagueName.equalsIgnoreCase("Head To Head")) {
                    if (leagueDetails.isJoined) {
                        joinContestButton.setVisibility(View.VISIBLE);

                    } else {
                        joinContestButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    joinContestButton.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException ex) {
                joinContestButton.setVisibility(View.VISIBLE);
                ex.printStackTrace();
            }
            switchTeamsButton.setText(getString(R.string.label_switch_teams));
            // The shared TaggedHolder target must already be an ObservableSubject here; the cast
            // throws otherwise, and onCreate has no catch around it.
            ObservableSubject observable = (ObservableSubject) TaggedHolder.getInstance().target;
            // Each tick refreshes the match countdown.
            ResultObserver observer = new ResultObserver(new DateTextCallback(startDateTime, matchItem, 1));
            observable.subscribe(observer);
            // Registering the observer in disposables lets onDestroy stop the countdown from
            // writing to views of a finished activity.
            disposables.add(observer);
        } else {
            joinContestLayout.setVisibility(View.GONE);
            joinContestButton.setVisibility(View.VISIBLE);
            joinContestButton.setEnabled(false);
            // After this relabel the onClick check for label_switch_teams no longer matches, so
            // tapping the button starts no team selection.
            switchTeamsButton.setText("Download Teams");
            startDateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (matchItem.seriesName.equalsIgnoreCase("finish")) {
                startDateTime.setText("COMPLETED");
                startDateTime.setTextColor(ColorStateList.valueOf(Color.WHITE));
            } else {
                startDateTime.setText("" + matchItem.seriesName);
                startDateTime.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // A joined single-entry contest shows "Joined" on the button and overrides any fee written
        // above; a multi-join contest keeps the fee text so that another entry can be made.
        if (leagueDetails.isJoined && !leagueDetails.multiJoin) {
            joinContestButton.setText("Joined");
        } else {
            joinContestButton.setVisibility(View.VISIBLE);
        }
        joinedTeamCount = 0;
        firstLoad = true;
        progressLayout.setVisibility(View.GONE);

        // The league and match ids are turned into strings and the user id is read from
        // preferences. For leagueId 12, matchId 34 and user "u1" the path becomes
        // "get_join_teams_v6.php?league_id=12&page_id=0&user_id=u1&match_id=34", always asking for
        // page 0.
        String key = "" + leagueDetails.leagueId;
        Profile.getInstance();
        String userID = AppHelper.getStringPref("user_id");

        String matchKey = "" + leagueDetails.matchId;
        String params = "league_id=" + key + "&page_id=" + 0 + "&user_id=" + userID + "&match_id=" + matchKey;
        // Request code 1 is what onResponse checks before parsing the team list.
        ApiHelper helper = new ApiHelper(this, "get_join_teams_v6.php?" + params, 1, "", firstLoad, this);
        helper.execute();
    }

    @Override
    public final void onResponse(JSONObject response, int code) {
        try {
            if (code == 1) {
                if(progressLayout.getVisibility() == View.VISIBLE) {
                    progressLayout.setVisibility(View.GONE);
                }
                // The status is compared as the string "200"; any other status leaves the list
                // unchanged and still reaches the pager setup.
                if (response.getString("status").equals("200")) {
                    JSONArray teamArray = response.getJSONArray("teams");
                    // Each team object must carry every key read below, because getString, getInt
                    // and getDouble throw on a missing key. Teams added before a failing one stay
                    // in myTeams.
                    for (int i = 0; i < teamArray.length(); i++) {
                        JSONObject object = teamArray.getJSONObject(i);
                        int teamID = object.getInt("team_id");
                        String photo = object.getString("photo");
                        String id = object.getString("id");
                        String matchID = object.getString("match_id");
                        String userID = object.getString("user_id");
                        String userTeamName = object.getString("user_team_name");
                        String viceCaptainId = object.getString("vice_captain_id");
                        String captainId = object.getString("captain_id");
                        String created = object.getString("created");
                        String teamName = object.getString("team_name");
                        String playerID = object.getString("player_id");
                        String captain = object.getString("captain");
                        String viceCaptain = object.getString("vice_captain");
                        String status = object.getString("status");
                        String wk = object.getString("wk");
                        String bat = object.getString("bat");
                        String ar = object.getString("ar");
                        String bowl = object.getString("bowl");
                        double credit = object.getDouble("credit");

                        String rank = object.getString("rank");
                        String userTotalscore = object.getString("points");
                        String userWinningAmt = object.getString("winning_amount");

                        Profile.getInstance();
                        // The user id from the row is compared case-insensitively with the stored
                        // one. For example, three rows of which two belong to the current user
                        // raise joinedTeamCount by 2.
                        if (userID.equalsIgnoreCase(AppHelper.getStringPref("user_id"))) {
                            joinedTeamCount++;
                        }

                        // The constructor takes the core team fields; the display name, photo,
                        // captain ids and row id are set on the object afterwards.
                        MyTeam myTeam = new MyTeam(teamID, matchID, userID, created, teamName, playerID, captain, viceCaptain, wk, bat, ar, bowl, credit, rank, userTotalscore, userWinningAmt, false);
                        myTeam.userTeamName = userTeamName;
                        myTeam.photo = photo;
                        myTeam.captainId = captainId;
                        myTeam.id = id;
                        myTeam.viceCaptainId = viceCaptainId;
                        myTeams.add(myTeam);

                    }
                    // Only a non-empty list triggers a refresh of the row adapter; both branches
                    // keep the pager and tabs visible and the no-team view hidden.
                    if (myTeams.size() != 0) {
                        noTeamLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        noTeamLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (myTeams.size() == 0) {
                        noTeamLayout.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                    }
                }
            }
            // This local adapter shadows the field of the same name and gets the same myTeams and
            // pageList instances, plus sourceType.
            LeaderboardPagerAdapter adapter = new LeaderboardPagerAdapter(getSupportFragmentManager(),
                    this.matchItem, leagueDetails, myTeams, pageList, null,null, sourceType);

            // Adding the Adapter to the ViewPager
            viewPager.setAdapter(adapter);
            // The tabs are rebuilt from the pager adapter each time a response arrives.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception ex) {
            ex.toString();
        }
    }

    @Override
    public final void refresh() {

    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_join_team_btn_switch_teams) {
            String buttonText = switchTeamsButton.getText().toString();
            // The label check ties this action to upcoming matches, since the button text is only
            // label_switch_teams in that state.
            if (buttonText.contains(getString(R.string.label_switch_teams))) {
                Intent intent = new Intent(this, TeamSelectionActivity.class);
                intent.putExtra("league_id", "" + leagueDetails.leagueId);
                // Team selection receives the league id as a string and is started for a result
                // with request code 11.
                startActivityForResult(intent, 11);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    @Override
    public final void bindItem(View v, List items, int position, int flags) {
        MyTeam teamData = (MyTeam) items.get(position);

        LinearLayout contentPanel = v.findViewById(com.appsflyer.R.id.contentPanel);
        CircularImageView userImage = v.findViewById(R.id.view_list_cimg_picture);
        TextView userText = v.findViewById(R.id.view_list_player_name);
        TextView teamScore = v.findViewById(R.id.points);
        TextView teamRank = v.findViewById(R.id.rank);

        // A random palette colour is taken on every bind, so a row's letter avatar can change
        // colour when it is rebound.
        int color1 = ColorPalette.DEFAULT.getRandomColor();

        TextDrawable drawable = null;
        // A blank team name leaves the drawable null, so Glide then has no placeholder or error
        // image for the photo.
        if (teamData.userTeamName.trim().length() > 0) {
            drawable = TextDrawable.builder().buildOval(color1, teamData.userTeamName.substring(0, 1).toUpperCase());
        }
        try {
            Glide.with(this)
                    .load(teamData.photo)
                    .error(drawable)
                    .placeholder(drawable)
                    .into(userImage);

        } catch (Exception ex) {
            userImage.setBackgroundDrawable(drawable);
        }

        // Upcoming matches have no score yet, so points are hidden and rank shows "-".
        if (matchItem.seriesName.equalsIgnoreCase("UPCOMING")) {
            teamScore.setVisibility(View.GONE);
            userText.setText("" + teamData.userTeamName + "(" + teamData.teamName + ")");

            teamRank.setText("-");
        } else {
            boolean isLive = matchItem.seriesName.equalsIgnoreCase("LIVE");
            teamScore.setVisibility(View.VISIBLE);
            // Live matches show current points and rank with no winnings, since the result is not
            // final.
            if (isLive) {
                teamScore.setText("" + teamData.points);
                userText.setText(teamData.userTeamName + "(" + teamData.teamName + ")");
                teamRank.setText("# " + teamData.rank);
            } else {
                teamScore.setText(teamData.points + "");

                // The index is compared with the winner count, so the first rows get the "WON"
                // prefix. For example, winnerCount "3" marks positions 0, 1 and 2 when their amount is
                // above zero. This holds only if the rows arrive in rank order.
                if (position < Integer.parseInt(leagueDetails.winnerCount)) {
                    // winningAmount must parse as a double; a bad value throws
                    // NumberFormatException out of bindItem, as there is no catch here.
                    double winAmt = Double.parseDouble(teamData.winningAmount);
                    if (winAmt > 0) {
                        userText.setText(Html.fromHtml("" + teamData.userTeamName + "(" + teamData.teamName + ")<br/><font color=#8BC34A>WON ₹" + teamData.winningAmount + "</font>"));
                    } else {
                        userText.setText("" + teamData.userTeamName + "(" + teamData.teamName + ")");
                    }
                } else {
                    // Rows past the winner count still show a positive amount, but without the
                    // "WON" prefix.
                    double winAmt = Double.parseDouble(teamData.winningAmount);
                    if (winAmt > 0) {
                        userText.setText(Html.fromHtml("" + teamData.userTeamName + "(" + teamData.teamName + ")<br/><font color=#8BC34A>₹" + teamData.winningAmount + "</font>"));
                    } else {
                        userText.setText("" + teamData.userTeamName + "(" + teamData.teamName + ")");
                    }
                }
                teamRank.setText("# " + teamData.rank);
            }
        }

        // Each row's panel opens the team through a listener bound to that row's MyTeam.
        contentPanel.setOnClickListener(new JoinTeamListener(this, teamData));

        Profile.getInstance();
        // Rows of the current user are tinted cyan and rewrite joinWithText on every bind. For
        // example, joinedTeamCount 1 gives "Joined With TeamA", and 3 gives "Joined With 3 teams".
        if (teamData.userId.equalsIgnoreCase(AppHelper.getStringPref("user_id"))) {
            contentPanel.setBackgroundColor(getResources().getColor(R.color.cyan));
            if (joinedTeamCount == 1) {
                joinWithText.setText("Joined With " + teamData.teamName);
            } else {
                joinWithText.setText("Joined With " + joinedTeamCount + " teams");
            }
        } else {
            contentPanel.setBackgroundColor(Color.WHITE);
        }
    }
}
