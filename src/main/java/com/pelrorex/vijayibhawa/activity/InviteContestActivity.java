/*
 * Joins the user to a contest found by its invite code. A code from the invite_code extra is shown
 * and sent to invite_contest_details.php as request 1; that reply fills leagueDetails, matchId,
 * teamCount and the bonus amounts, publishes the match on MainActivity and chains to
 * players_v5.php as request 3. The team screen's result reaches onActivityResult, which either
 * sends the user to AddCashActivity for the shortfall or posts contest_joined_v1.php as request 2.
 * A successful join bumps NewLeagueActivity.contestJoined and opens ContestViewActivity. Later
 * steps read fields set by request 1, so that reply must arrive first.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelrorex.vijayibhawa.models.LeagueDetails;
import com.pelrorex.vijayibhawa.models.MatchItem;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;

import app.listeners.InviteContestSubmitListener;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteContestActivity extends BaseActivity implements ResponseListener{
    /**
     * Holds the invite code; fetchInviteDetails reads it from here, not from inviteCode.
     */
    public EditText codeField;
    /**
     * matchId is the league's match id as text, used in the players request and the team selection
     * intent.
     */
    public String matchId,inviteCode;
    public LeagueDetails leagueDetails;
    /**
     * leagueId and teamCount come from the league in the request 1 reply; teamCount above 0 picks
     * team selection, 0 picks team creation.
     */
    public int leagueId,teamCount=0;
    /**
     * Team id returned by the team screen, kept as text.
     */
    public String teamId;
    public Button joinButton;
    /**
     * Join button drawable, fetched again and tinted on each text change.
     */
    public Drawable buttonBackground;
    /**
     * Bonus amounts kept as text from request 1 and parsed as doubles when a team comes back.
     */
    public String usableReferralBonus;
    public String usableCashBonus;




    @Override
    public final int getLayoutId(){
        return R.layout.activity_invite_contest;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeField = (EditText) findViewById(R.id.invite_contest_ed_code);

        if (getIntent().hasExtra("invite_code")){
            inviteCode=getIntent().getStringExtra("invite_code");
            codeField.setText(""+inviteCode);
            // fetchInviteDetails reads the code back from codeField, so the text must be set
            // before the call.
            fetchInviteDetails();

        }
        // The watcher below is added after the code was set, so a prefilled code does not run
        // onTextChanged and the button keeps its layout state until the text changes.
        joinButton=(Button)findViewById(R.id.invite_contest_btn_join_contest);
        buttonBackground=joinButton.getBackground();
        // The join button is tinted and enabled only while a code is typed.
        codeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "  " trims to empty, so the button turns grey and is disabled; "AB12"
                // tints it primaryColor and enables it.
                boolean hasCode = s.toString().trim().length() > 0;
                buttonBackground = joinButton.getBackground();
                DrawableCompat.setTint(buttonBackground, ResourcesCompat.getColor(getResources(), hasCode ? R.color.primaryColor : R.color.grey, null));
                joinButton.setEnabled(hasCode);
                joinButton.setBackground(buttonBackground);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        joinButton.setOnClickListener(new InviteContestSubmitListener(this));
    }
    public final void fetchInviteDetails(){
        String url = "invite_contest_details.php";
        // The code is trimmed but not URL-encoded.
        String params=new StringBuilder("invite_code=").append(codeField.getText().toString().trim()).append("&user_id=").append(""+Profile.getInstance().getUserId()).toString();
        ApiHelper helper = new ApiHelper(this, url,1, params,true,this);
        helper.execute();
    }
    public final void fetchPlayers() {
        // match_id goes in the URL query and the body stays empty; matchId must already be set by
        // request 1.
        String endpoint = "players_v5.php?";String params = "match_id=" + matchId;
        String url = endpoint + params;
        ApiHelper helper = new ApiHelper(this, url,3, "",true,this);
        helper.execute();
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent with data takes this path, whatever the request or result code,
        // including the return from AddCashActivity; a null intent does nothing.
        if (data!=null) {
            Bundle bundle = data.getExtras();
            // An absent team_id makes this the text "null".
            teamId = "" + bundle.get("team_id");
            LeagueDetails details = this.leagueDetails;
            // entryFee, usableCashBonus and usableReferralBonus come from the request 1 reply. A
            // non-numeric value throws here.
            double summary = Double.valueOf(details.entryFee);
            double payable = Profile.getInstance().calculatePayable(summary, Double.parseDouble(usableCashBonus), Double.parseDouble(usableReferralBonus));
            // When the fee exceeds the payable amount, the shortfall sent to AddCashActivity is
            // the fee minus the total balance. Example: fee 50 and balance 20 give amount 30.0.
            if (summary > payable) {
                double required = summary - Profile.getInstance().getTotalBalance();
                Intent intent = new Intent(this, AddCashActivity.class);
                intent.putExtra("amount", required);
                intent.putExtra("from", "InviteContestActivity");
                startActivityForResult(intent, 2);
            } else {
                String teamId = this.teamId;
                String leagueId = "" + details.leagueId;
                String userId = "" + Profile.getInstance().getUserId();
                String leagueType = details.contestType;
                // Each join attempt gets a new request id as txn_id.
                String txnId = "" + AppHelper.generateRequestId();
                String summary1 = details.entryFee;
                // Values are sent without URL encoding; amount is the entry fee text exactly as
                // the server sent it.
                String params = "team_id=" + teamId + "&league_id=" + leagueId + "&user_id=" + userId + "&league_type=" + leagueType + "&txn_id=" + txnId + "&amount=" + summary1;
                String url = "contest_joined_v1.php";
                ApiHelper helper = new ApiHelper(this, url, 2, params, true, this);
                helper.execute();
            }
        }
    }


    @Override
    public final void onResponse(JSONObject response, int request) {
        try {
            if (request == 1) {
                if (response.getString("status").equals("200")) {
                    JSONArray leagueItem = response.getJSONArray("league");
                    // Only the first league in the array is used; an empty array throws into the
                    // catch below.
                    JSONObject league = leagueItem.getJSONObject(0);
                    leagueId =league.getInt("id");
                    matchId = league.getString("match_id");
                    String type = league.getString("type");
                    String name = league.getString("name");
                    String win = league.getString("winning_amount");
                    int contestSize = league.getInt("contest_size");
                    teamCount =league.getInt("team_count");
                    String winner = league.getString("winner");
                    String entryFees = league.getString("entry_fees");
                    usableReferralBonus = league.getString("usable_referral_bonus");
                    usableCashBonus = league.getString("usable_cash_bonus");
                    String multiJoined = league.getString("multi_joined");
                    int spotLeft =league.getInt("spot_left");
                    boolean is_joined = league.getBoolean("is_joined");
                    leagueDetails = new LeagueDetails(leagueId, matchId, name, type ,
                            win, winner,
                            entryFees,spotLeft,
                            contestSize,
                            is_joined);
                    JSONObject matchItem = response.getJSONObject("match");
                    // This int shadows the matchId field, which keeps the text from the league
                    // item.
                    int matchId = matchItem.getInt("match_id");
                    String startDt = matchItem.getString("start_dt");
                    String endDt = matchItem.getString("end_dt");
                    String seriesName = matchItem.getString("series");
                    String roundName= matchItem.getString("lineup_status");
                    String team1 = matchItem.getString("team1");
                    String shortName1 = matchItem.getString("team1_short_name");
                    String imageUrl1 = matchItem.getString("team1_logo");
                    String team2 = matchItem.getString("team2");
                    String shortName2 =matchItem.getString("team2_short_name");
                    String imageUrl2 = matchItem.getString("team2_logo");
                    String created = matchItem.getString("created");
                    String status = matchItem.getString("status");
                    MatchItem selectedMatch= new MatchItem(""+matchId, shortName1,
                            shortName2, imageUrl1, imageUrl2, seriesName, startDt);
                    // Both seriesName and status get the match status, replacing the series name
                    // passed to the constructor.
                    selectedMatch.seriesName = selectedMatch.status = status;
                    selectedMatch.roundName = roundName;
                    MainActivity.selectedMatch = selectedMatch;
                    // lastSearchText carries the match id on to ContestViewActivity after a join.
                    MainActivity.lastSearchText = ""+matchId;
                    fetchPlayers();
                }else{
                    // A failed lookup closes the screen and shows the server's msg.
                    finish();
                    Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } else if (request == 2) {
                String status = response.getString("status");
                String msg = response.getString("msg");
                if (status.equalsIgnoreCase("200")) {
                    // Counts one more joined contest on the shared counter.
                    NewLeagueActivity.contestJoined = NewLeagueActivity.contestJoined +1;
                    Intent contestView = new Intent(this, ContestViewActivity.class);
                    contestView.putExtra("from", "NewLeagueActivity");
                    contestView.putExtra("match_id", MainActivity.lastSearchText);
                    startActivity(contestView);
                    finish();
                }
                // The server msg shows whether the join succeeded or not; on failure the screen
                // stays open.
                AppHelper.showToast(this, ""+msg);
            } else if (request == 3) {
                JSONArray players = response.getJSONArray("players");
                // Team choice starts only without an invite_code extra: the fetch made on opening by
                // a link stops here, and the Join tap drops the extra (InviteContestSubmitListener).
                // A positive teamCount picks an existing team (result 1); zero opens team creation
                // (result 104). Both results come back to onActivityResult.
                if (!(getIntent().hasExtra("invite_code"))) {
                    if (teamCount > 0) {
                        Intent activity = new Intent(this, TeamSelectionActivity.class);
                        activity.putExtra("league_id", "" + leagueId);
                        activity.putExtra("match_id", matchId);
                        activity.putExtra("directlyJoinFlag",true);
                        startActivityForResult(activity, 1);
                    } else {
                        Intent intent = new Intent(this, CreateTeamNewAcitvity.class);
                        startActivityForResult(intent, 104);
                    }
                }
            }
        }catch (Exception e){
            // Any JSON or parsing error in any request ends handling with no message.
            e.toString();
        }
    }

}
