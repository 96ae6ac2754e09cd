/*
 * Collects the selected players of a CaptainSelectionFragment into comma-separated id lists,
 * checks that a captain and a vice-captain were chosen, and sends the team to create_team_v3.php
 * through ApiHelper. The trusted and premium flags set by the captain and vice-captain listeners
 * are read back here into the fragment's filterText and sortKey. These go out as caption_id and
 * vice_caption_id.
 */
package app.league;

import android.text.TextUtils;
import android.view.View;

import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.activity.MyTeamActivity;
import com.pelrorex.vijayibhawa.activity.NewLeagueActivity;
import com.pelrorex.vijayibhawa.models.Players;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;
import app.network2.ApiConfig;
import app.network2.ApiHelper;

public final class SubmitTeamListener implements View.OnClickListener {
    public final CaptainSelectionFragment fragment;

    public SubmitTeamListener(final CaptainSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Both are reset first, so an id left from an earlier submit cannot pass the checks below.
        fragment.filterText = "";
        fragment.sortKey = "";
        String playersId = "";
        String wkids = "";
        String batids = "";
        String arids = "";
        String bowids = "";
        String centids = "";
        Players player;
        for (int cntr = 0; cntr < fragment.players.size(); cntr++) {
            player = (Players) fragment.players.get(cntr);
            if (player.selected) {
                // Each id is appended with a trailing comma, e.g. 12,34, and the comma is stripped
                // once the checks pass.
                playersId = playersId + player.id + ",";
                // Role lists are filled by nickname match, ignoring case; a player matching none
                // of these roles still appears in playersId.
                if (player.nickname.equalsIgnoreCase(fragment.wkRole)) {
                    wkids = wkids + player.id + ",";
                } else if (player.nickname.equalsIgnoreCase(fragment.batRole)) {
                    batids = batids + player.id + ",";
                } else if (player.nickname.equalsIgnoreCase(fragment.arRole)) {
                    arids = arids + player.id + ",";
                } else if (player.nickname.equalsIgnoreCase(fragment.bowlRole)) {
                    bowids = bowids + player.id + ",";

                } else if (player.nickname.equalsIgnoreCase(fragment.captainRole)) {
                    centids = centids + player.id + ",";

                }
                // If several rows carried the flag, the last one in list order would be the one
                // kept.
                if (player.trusted) {
                    fragment.filterText = player.id;
                }
                if (player.premium) {
                    fragment.sortKey = player.id;
                }
            }
        }

        // An empty id, or one shorter than two characters, counts as missing.
        if (TextUtils.isEmpty(fragment.filterText) || fragment.filterText.length() < 2) {
            AppHelper.showSnackbar(v, fragment.getString(R.string.prompt_cap_error));

        } else if (TextUtils.isEmpty(fragment.sortKey) || fragment.sortKey.length() < 2) {
            AppHelper.showSnackbar(v, fragment.getString(R.string.prompt_vice_cap_error));

        } else {
            // Each list trimmed here must hold at least one id, since substring(0, -1) on an empty
            // string throws StringIndexOutOfBoundsException.
            if (ApiConfig.statusMessage == "Kabaddi") {
                playersId = playersId.substring(0, playersId.length() - 1);
                wkids = wkids.substring(0, wkids.length() - 1);

            } else {
                playersId = playersId.substring(0, playersId.length() - 1);
                wkids = wkids.substring(0, wkids.length() - 1);
                bowids = bowids.substring(0, bowids.length() - 1);
            }
            arids = arids.substring(0, arids.length() - 1);
            batids = batids.substring(0, batids.length() - 1);

            // The team name counts on from MyTeamActivity.teamCount; with 2 existing teams this
            // sends Team3.
            final int team=MyTeamActivity.teamCount + 1;
            String queryStr = "match_id=" + MainActivity.lastSearchText
                    + "&user_id=" + Profile.getInstance().getUserId()
                    +"&team_name="+"Team"+team
                    + "&player_id=" + playersId
                    + "&caption_id=" + fragment.filterText
                    + "&vice_caption_id=" + fragment.sortKey
                    + "&wk=" + wkids
                    + "&bat=" + batids
                    + "&ar=" + arids
                    + "&bowl=" + bowids
                    + "&center=" + centids
                    + "&credit=" + fragment.creditScore
                    + "&isUpdate=" + fragment.isUpdate
                    + "&team_id=" + fragment.teamId;
            // An inningsType of 10 sends TEAM_TYPE_TEN_ONE; any other value sends
            // TEAM_TYPE_SEVEN_FOUR.
            if (NewLeagueActivity.inningsType.equalsIgnoreCase("10")) {
                queryStr += "&innings_type=" + "TEAM_TYPE_TEN_ONE";
            } else {
                queryStr += "&innings_type=" + "TEAM_TYPE_SEVEN_FOUR";
            }
            new ApiHelper(
                    fragment.requireActivity(),
                    "create_team_v3.php",
                    2,
                    queryStr,
                    true,
                    fragment
            ).execute();
        }
    }
}
