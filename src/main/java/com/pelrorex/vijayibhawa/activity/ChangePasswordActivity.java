/*
 * Reads the "from" extra once in onCreate, hides the current-password field for the forgot flow,
 * and starts the submit button grey and disabled until the text watchers enable it. A click checks
 * that the two new-password entries match, builds a form-encoded parameter string and sends it
 * through ApiHelper with this activity as the listener. The answer comes back to onResponse, which
 * shows the server's message and closes the screen on status "200".
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import org.json.JSONObject;

import app.listeners.ChangePasswordTextWatcher;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

/**
 * Sets a new password. "from" tells where it was opened: "forgot" (after the OTP of the forgotten
 * password) needs only the new password twice, "Edit" and "More" also the current one. The submit
 * button stays grey and disabled until the fields the flow needs are filled
 * (ChangePasswordTextWatcher).
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, ResponseListener {

    public EditText currentPasswordField;
    public EditText newPasswordField;
    public EditText reEnterPasswordField;
    public Button submitButton;
    public Drawable icon;
    /**
     * Stays empty when the intent has no "from" extra, so that case is treated as the full flow
     * with the current password.
     */
    public String sourceScreen = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("from")) {
            sourceScreen = getIntent().getStringExtra("from");
        }
        currentPasswordField = (EditText) findViewById(R.id.change_password_ed_current);
        newPasswordField = (EditText) findViewById(R.id.change_password_ed_new);
        reEnterPasswordField = (EditText) findViewById(R.id.change_password_ed_re_enter);
        submitButton = (Button) findViewById(R.id.change_password_btn_submit);
        if (sourceScreen.equalsIgnoreCase("forgot")) {
            currentPasswordField.setVisibility(View.GONE);
        }
        // The tint goes on the button's own background drawable, so the button keeps its shape and
        // only turns grey.
        icon = submitButton.getBackground();
        DrawableCompat.setTint(icon, ResourcesCompat.getColor(getResources(), R.color.grey, null));
        submitButton.setEnabled(false);
        submitButton.setBackground(icon);
        currentPasswordField.addTextChangedListener(new ChangePasswordTextWatcher(this, 0));
        newPasswordField.addTextChangedListener(new ChangePasswordTextWatcher(this, 1));
        reEnterPasswordField.addTextChangedListener(new ChangePasswordTextWatcher(this, 2));
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String newPassword = newPasswordField.getText().toString().trim();
        // Both values are trimmed before comparing, so "abc " and "abc" count as a match and "abc"
        // is what gets sent.
        if (!newPassword.equals(reEnterPasswordField.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "New password and re-entered password do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uri.encode escapes characters such as & and =, so a password like "a&b" goes out as
        // "a%26b" and cannot split the parameter string.
        String params = "user_id=" + Profile.getInstance().getUserId() + "&new_password=" + Uri.encode(newPassword);
        // The old password is sent only outside the forgot flow, because its field is hidden
        // there.
        if (!sourceScreen.equalsIgnoreCase("forgot")) {
            params = params + "&old_password=" + Uri.encode(currentPasswordField.getText().toString().trim());
        }
        new ApiHelper(this, "change_password.php", 0, params, true, this).execute();
    }

    @Override
    public void onResponse(JSONObject response, int code) {
        try {
            // A missing "status" or "msg" throws JSONException, which is caught below, so no toast
            // is shown and the screen stays open.
            String status = response.getString("status");
            String msg = response.getString("msg");
            Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
            if (status.equalsIgnoreCase("200")) {
                // After a forgotten password the user signs in again with the new one.
                if (sourceScreen.equalsIgnoreCase("forgot")) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                // The screen closes on every success; only a non-200 status keeps it open so the
                // user can retry.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
