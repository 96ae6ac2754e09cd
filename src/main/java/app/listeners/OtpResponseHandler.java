/*
 * Handles server replies for the OTP screen, and the variant fixed at construction chooses how a
 * reply is read. Variants 0 and 1 store the returned verify_id on the activity, or an empty string
 * when status is not "200", and then toast the message. Variant 2 and any other variant treat the
 * reply as a verification result. They toast the message and, on status "200", copy account
 * details into Profile and preferences, set a result and finish the activity. Variant 2 also
 * branches on the activity's source_screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.pelrorex.vijayibhawa.activity.OtpActivity;
import com.pelrorex.vijayibhawa.models.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppHelper;
import app.network2.ResponseListener;

public final class OtpResponseHandler implements ResponseListener {
    public final OtpActivity activity;
    /**
     * Chosen once per handler. The values 0, 1 and 2 have their own branches, and any other value
     * falls to the last branch.
     */
    public final int variant;

    public OtpResponseHandler(OtpActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response, int id) {
        int v = this.variant;
        OtpActivity act = this.activity;

        if (v == 0) {
            try {
                // Status is compared as text, ignoring case. getString coerces a numeric 200 to
                // "200", so both forms match.
                if (response.getString("status").equalsIgnoreCase("200")) {
                    act.verifyId = response.getString("verify_id");
                } else {
                    // A failed request overwrites any earlier verifyId with an empty string rather
                    // than keeping the old one.
                    act.verifyId = "";
                }
                // msg is read after verifyId is set. A reply without msg therefore still updates
                // verifyId but shows no toast.
                String msg = response.getString("msg");
                Toast.makeText(act.getApplicationContext(),
                        "" + msg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // errors in the response are ignored
            }
        } else if (v == 1) {
            // Same steps as variant 0, but only JSONException is caught and printed; other
            // exceptions reach the caller.
            try {
                if (response.getString("status").equalsIgnoreCase("200")) {
                    act.verifyId = response.getString("verify_id");
                } else {
                    act.verifyId = "";
                }
                String msg = response.getString("msg");
                Toast.makeText(act.getApplicationContext(),
                        "" + msg, Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (v == 2) {
            try {
                // Both fields are read before anything is shown, so a reply missing either one
                // shows no toast and changes nothing.
                String statusResponse = response.getString("status");
                String msg = response.getString("msg");
                Toast.makeText(act.getApplicationContext(),
                        "" + msg, Toast.LENGTH_SHORT).show();
                // Non-200 replies stop after the toast, and the activity stays open.
                if (statusResponse.equalsIgnoreCase("200")) {
                    // source_screen must be non-null here, because equalsIgnoreCase is called on
                    // it.
                    if (act.source_screen.equalsIgnoreCase("EmailAndMobileFragment")) {
                        // This path stores only id, email, session key and phone.
                        JSONObject details = response.getJSONObject("details");
                        String id1 = details.getString("id");
                        Profile.getInstance().saveUserId(id1);
                        String email = details.getString("email");
                        Profile.getInstance().saveEmail(email);
                        String sessionKey = details.getString("session_key");
                        Profile.saveSessionKey(sessionKey);
                        String phone = details.getString("phone");
                        Profile.getInstance().savePhone(phone);
                        // Result code 1001 is returned with the activity's own launching intent as
                        // its data.
                        act.setResult(1001, act.getIntent());
                    } else if (act.source_screen.equalsIgnoreCase("forgotButNotActiveUser")) {
                        // This branch returns before finish, so the OTP activity stays beneath the
                        // change-password screen.
                        Intent intentChangePassword = new Intent(act, ChangePasswordActivity.class);
                        intentChangePassword.putExtra("from", "forgot");
                        act.startActivity(intentChangePassword);
                        return;
                    } else {
                        // Fields are read and saved one after another. A missing key throws
                        // partway through, so earlier fields stay saved while setResult and finish
                        // are skipped.
                        JSONObject details = response.getJSONObject("details");
                        String id1 = details.getString("id");
                        Profile.getInstance().saveUserId(id1);
                        String name = details.getString("name");
                        Profile.getInstance().saveName(name);
                        String teamName = details.getString("team_name");
                        Profile.getInstance().saveTeamName(teamName);
                        String phone = details.getString("phone");
                        Profile.getInstance().savePhone(phone);
                        String email = details.getString("email");
                        Profile.getInstance().saveEmail(email);
                        String gender = details.getString("gender");
                        Profile.getInstance().saveGender(gender);
                        String dob = details.getString("dob");
                        Profile.getInstance().saveDob(dob);
                        String address = details.getString("address");
                        Profile.getInstance().saveAddress(address);
                        String city = details.getString("city");
                        Profile.getInstance().saveCity(city);
                        String state = details.getString("state");
                        Profile.getInstance().saveState(state);
                        String stateId = details.getString("state_id");
                        Profile.getInstance().saveStateId("" + stateId);
                        String country = details.getString("country");
                        // The getInstance result is discarded. The country value goes to AppHelper
                        // preferences under the key "country".
                        Profile.getInstance();
                        AppHelper.saveStringPref("country", country);
                        String photo = details.getString("photo");
                        Profile.getInstance().savePhoto(photo);
                        String pincode = details.getString("pincode");
                        Profile.getInstance().savePincode(pincode);
                        String rid = details.getString("r_id");
                        Profile.getInstance().saveReferralId(rid);
                        // Money fields are read as doubles and saved in string form; for example,
                        // 50 in the JSON is saved as "50.0".
                        double addCash = details.getDouble("add_cash");
                        Profile.getInstance().saveAddCash("" + addCash);
                        double cash = details.getDouble("cash_bonus");
                        Profile.getInstance().saveCashBonus("" + cash);
                        double cashWinning = details.getDouble("cash_winning");
                        Profile.getInstance().saveWinningAmount("" + cashWinning);
                        String sessionKey = details.getString("session_key");
                        Profile.saveSessionKey(sessionKey);
                        Intent intent = new Intent();
                        act.setResult(Activity.RESULT_OK, intent);
                    }
                    // Both the EmailAndMobileFragment branch and the default branch reach finish;
                    // only the forgot branch skips it.
                    act.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Reached by any variant other than 0, 1 or 2. Unlike variant 2, it has no
            // source_screen check, it tolerates a missing state_id, and it also saves the session
            // key as session_id.
            try {
                String statusResponse = response.getString("status");
                String msg = response.getString("msg");
                Toast.makeText(act.getApplicationContext(),
                        "" + msg, Toast.LENGTH_SHORT).show();
                if (statusResponse.equalsIgnoreCase("200")) {
                    JSONObject details = response.getJSONObject("details");
                    String id1 = details.getString("id");
                    Profile.getInstance().saveUserId(id1);
                    String name = details.getString("name");
                    Profile.getInstance().saveName(name);
                    String teamName = details.getString("team_name");
                    Profile.getInstance().saveTeamName(teamName);
                    String phone = details.getString("phone");
                    Profile.getInstance().savePhone(phone);
                    String email = details.getString("email");
                    Profile.getInstance().saveEmail(email);
                    String gender = details.getString("gender");
                    Profile.getInstance().saveGender(gender);
                    String dob = details.getString("dob");
                    Profile.getInstance().saveDob(dob);
                    String address = details.getString("address");
                    Profile.getInstance().saveAddress(address);
                    String city = details.getString("city");
                    Profile.getInstance().saveCity(city);
                    String state = details.getString("state");
                    Profile.getInstance().saveState(state);
                    // state_id has its own catch, so a reply without it still saves the remaining
                    // fields and finishes.
                    try {
                        String stateId = details.getString("state_id");
                        Profile.getInstance().saveStateId("" + stateId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String country = details.getString("country");
                    Profile.getInstance();
                    AppHelper.saveStringPref("country", country);
                    String photo = details.getString("photo");
                    Profile.getInstance().savePhoto(photo);
                    String pincode = details.getString("pincode");
                    Profile.getInstance().savePincode(pincode);
                    String rid = details.getString("r_id");
                    Profile.getInstance().saveReferralId(rid);
                    double addCash = details.getDouble("add_cash");
                    Profile.getInstance().saveAddCash("" + addCash);
                    double cash = details.getDouble("cash_bonus");
                    Profile.getInstance().saveCashBonus("" + cash);
                    double cashWinning = details.getDouble("cash_winning");
                    Profile.getInstance().saveWinningAmount("" + cashWinning);
                    String sessionKey = details.getString("session_key");
                    Profile.saveSessionKey(sessionKey);
                    Profile.getInstance();
                    // The session key is written through Profile and also under the preference key
                    // "session_id".
                    AppHelper.saveStringPref("session_id", sessionKey);
                    Intent intent = new Intent();
                    // setResult comes before finish, so the caller receives RESULT_OK with an
                    // empty intent.
                    act.setResult(Activity.RESULT_OK, intent);
                    act.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
