/*
 * Submits the private-contest form by gathering the form fields, the activity's team id, entry fee
 * and winner breakup, and posting them to create_private_contest.php, with the activity handling
 * the reply.
 */
package app.listeners;

import android.view.View;

import app.network2.ApiHelper;
import com.pelrorex.vijayibhawa.activity.CreateContestActivity;
import com.pelrorex.vijayibhawa.activity.MainActivity;
import com.pelrorex.vijayibhawa.models.Profile;

import org.json.JSONArray;

public final class CreateContestSubmitListener implements View.OnClickListener {
    public final CreateContestActivity activity;

    public CreateContestSubmitListener(CreateContestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateContestActivity activity = this.activity;
        JSONArray breakup = activity.winningBreakup;
        activity.getClass();
        StringBuilder builder = new StringBuilder();
        // The match id is the static MainActivity.lastSearchText, so it carries whatever was last
        // stored there, not anything on this form.
        String matchId = MainActivity.lastSearchText;
        String userId = Profile.getInstance().getUserId();
        // The breakup JSONArray is appended through its toString, giving JSON text or "null" when
        // the activity has none; the switch maps to join_multiple 1 or 0.
        String params = builder
                .append("match_id=").append(matchId)
                .append("&user_id=").append(userId)
                .append("&team_id=").append(activity.teamId)
                .append("&contest_name=").append(activity.contestNameEdit.getText().toString().trim())
                .append("&contest_size=").append(activity.contestSizeEdit.getText().toString().trim())
                .append("&winning_amount=").append(activity.winningAmountEdit.getText().toString().trim())
                .append("&winners_count=").append(activity.winnersEdit.getText().toString().trim())
                .append("&entry_fees=").append(activity.getEntryFees())
                .append(activity.multipleTeamsSwitch.isChecked() ? "&join_multiple=1" : "&join_multiple=0")
                .append("&winner_breakup=").append(breakup)
                .toString();
        ApiHelper h = new ApiHelper(activity, "create_private_contest.php", 1, params, true, activity);
        h.execute();
    }
}
