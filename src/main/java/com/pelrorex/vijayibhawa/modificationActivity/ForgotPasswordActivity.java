/*
 * Collects a mobile number, posts it to forgot_password.php through ApiHelper and routes on the
 * reply's status. The phone field carries the trimmed number from onClick to onResponse, so both
 * OTP intents get the number that was actually sent. Only the "200" path starts OtpActivity for a
 * result, with request code 1, and only that result moves on to ChangePasswordActivity and closes
 * this screen. The "302" path starts OtpActivity without a result, so this screen stays open
 * behind it.
 */
package com.pelrorex.vijayibhawa.modificationActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.BaseActivity;
import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.pelrorex.vijayibhawa.activity.OtpActivity;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import org.json.JSONObject;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

/**
 * Asks for the mobile number of the account whose password is forgotten (LoginActivity passes
 * what was typed there as "mobile") and sends it to the server. The reply starts the OTP check:
 * "200" opens OtpActivity with from=forgot (once verified, ChangePasswordActivity follows), "302"
 * (an account not yet active) with from=forgotButNotActiveUser and the returned user_id; any other
 * status shows msg.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    public EditText mobileField;
    public Button submitButton;
    /**
     * Written by onClick just before the request and read by onResponse, so later edits to the
     * field do not change what the OTP screen receives.
     */
    public String phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileField = (EditText) findViewById(R.id.forgot_ed_mobile);
        submitButton = (Button) findViewById(R.id.forgot_btn_submit);
        // Prefills only when the caller passed the extra; without it the field keeps its layout
        // default.
        if (getIntent().hasExtra("mobile")) {
            mobileField.setText(getIntent().getStringExtra("mobile"));
        }
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        phone = mobileField.getText().toString().trim();
        // Trimming first means a field of spaces counts as empty; nothing else about the number is
        // checked here.
        if (phone.length() < 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_mobile), Toast.LENGTH_SHORT).show();
            return;
        }
        // This activity is also the response listener, so the server's reply comes back through
        // onResponse.
        new ApiHelper(this, "forgot_password.php", 0, "phone=" + phone, true, this).execute();
    }

    /** The OTP of the "forgot" path returns RESULT_OK once verified; the new password is set next. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the startActivityForResult of the "200" branch; a cancelled OTP leaves
        // this screen open for another try.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            intent.putExtra("from", "forgot");
            startActivity(intent);
            // Finishing removes this screen from the back stack once the new-password screen is
            // open.
            finish();
        }
    }

    @Override
    public void onResponse(JSONObject response, int code) {
        try {
            // getString throws when "status" or "msg" is missing; the catch below only logs it, so
            // no screen opens and no toast shows.
            String status = response.getString("status");
            String message = response.getString("msg");
            Intent intent;
            if (status.equalsIgnoreCase("200")) {
                // On "200" the user id sits in details.id, while on "302" it is the top-level
                // user_id.
                String userId = response.getJSONObject("details").getString("id");
                Profile.saveUserId(userId);
                intent = new Intent(getApplicationContext(), OtpActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("from", "forgot");
                intent.putExtra("type", "PHONE");
                startActivityForResult(intent, 1);
            } else if (status.equalsIgnoreCase("302")) {
                String userId = response.getString("user_id");
                Profile.saveUserId(userId);
                intent = new Intent(getApplicationContext(), OtpActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("userId", userId);
                intent.putExtra("type", "PHONE");
                intent.putExtra("from", "forgotButNotActiveUser");
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
