/*
 * Validates and submits the team-name dialog. It checks the team name (only when its field is
 * enabled) and the date of birth, then posts user id, state id, dob and team name to
 * update_team_name.php through ApiHelper. On status "200" the values are saved to Profile and the
 * dialog closes, and the server's msg is shown as a toast either way. stateIds and stateNames are
 * one-element holders filled elsewhere and read both at click time and when the response arrives.
 */
package app.network2;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.models.Profile;

import org.json.JSONObject;

public final class TeamNameClickListener implements View.OnClickListener{
    public final EditText teamNameField;
    public final Activity activity;
    public final AlertDialog dialog;
    public final EditText dobField;
    public final int[] stateIds;
    public final String[] stateNames;


    public TeamNameClickListener(EditText teamNameField, Activity activity, EditText dobField, int[] stateIds, String[] stateNames, AlertDialog dialog) {
        this.teamNameField = teamNameField;
        this.activity = activity;
        this.dobField = dobField;
        this.stateIds = stateIds;
        this.stateNames = stateNames;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        String errorMessage = "";

        // Only the first failing check sets a message. A disabled team-name field skips its check,
        // so an empty name can still be sent.
        if (teamNameField.isEnabled() && TextUtils.isEmpty(teamNameField.getText().toString().trim())) {
            errorMessage = "Enter team name";

        } else if (TextUtils.isEmpty(dobField.getText().toString().trim())) {
            errorMessage = "Enter date of birth";

        } else {
            // Unlike dob and team_name, the user id goes into the body without Uri.encode.
            String userId = Profile.getInstance().getUserId();
            // The state id comes from slot 0 of the shared array, and the trimmed date of birth
            // and team name are sent as typed, form-encoded.
            String postData = "user_id=" + userId +
                    "&state_id=" + stateIds[0] +
                    "&dob=" + Uri.encode(dobField.getText().toString().trim()) +
                    "&team_name=" + Uri.encode(teamNameField.getText().toString().trim());
            new ApiHelper(activity, "update_team_name.php", 1, postData, true,
                    new ResponseListener() {
                        @Override
                        public void onResponse(JSONObject response, int requestCode) throws org.json.JSONException {
                            // A saved form is kept in the profile and closes the dialog; the
                            // server's message is shown either way.
                            if (response.getString("status").equals("200")) {
                                // The fields and holders are read again when the response arrives,
                                // so any edits made while waiting are what Profile saves, not
                                // necessarily what was sent.
                                Profile.saveTeamName(teamNameField.getText().toString().trim());
                                Profile.saveDob(dobField.getText().toString().trim());
                                Profile.saveState(stateNames[0]);
                                Profile.saveStateId("" + stateIds[0]);
                                dialog.dismiss();
                            }
                            Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }).execute();
        }
        // Only validation errors reach this toast; server results are shown inside the response
        // listener.
        if (!errorMessage.equals(""))
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
