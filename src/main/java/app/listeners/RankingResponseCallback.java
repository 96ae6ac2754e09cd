/*
 * Handles a network response for the ranking screen in one of two ways, picked by mode. Mode 0
 * turns the "result" array into a list of maps, each holding a rank, prize, gift URL and type, and
 * shows a winner breakup dialog. Any other mode shows an info dialog with the "description" of the
 * "result" object. Parse errors are caught and printed, so a malformed response shows no dialog.
 */
package app.listeners;

import com.pelrorex.vijayibhawa.activity.RankingActivity;

import app.network2.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankingResponseCallback implements ResponseListener {
    private final int mode;
    private final RankingActivity activity;

    public RankingResponseCallback(RankingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response, int code) {
        switch (mode) {

            case 0:
                try {
                    String status = response.getString("status");
                    // Only a "status" of "200" builds the list; any other status leaves the screen
                    // unchanged.
                    if (status.equalsIgnoreCase("200")) {
                        JSONArray array = response.getJSONArray("result");
                        ArrayList<HashMap<String, String>> rewards = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            HashMap<String, String> reward = new HashMap<>();
                            JSONObject object = array.getJSONObject(i);
                            reward.put("rank", object.getString("rank"));
                            reward.put("prize", object.getString("prize"));
                            reward.put("gift_url", object.getString("gift_url"));
                            reward.put("type", object.getString("type"));
                            rewards.add(reward);
                        }
                        // An empty result array shows no dialog.
                        if (rewards.size() > 0) {
                            RankingActivity.showWinnerBreakupDialog(activity, rewards);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    // The status value is read but never compared, so this line only makes a
                    // response without a "status" key throw, and then no dialog is shown.
                    response.getString("status");

                    JSONObject result = response.getJSONObject("result");

                    RankingActivity.showInfoDialog(activity, result.getString("description"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
