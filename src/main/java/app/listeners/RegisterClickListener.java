/*
 * Validates the registration form on click and, if every check passes, sends the email, phone and
 * referral code to validate_user.php through ApiHelper, with the activity as the callback. The
 * checks run in order: name, email, phone, then both terms boxes. Only the first failure is shown,
 * as a toast.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelrorex.vijayibhawa.activity.RegisterActivity;
import com.vijayibhawa.R;

import app.network2.ApiHelper;

import java.util.regex.Pattern;

public final class RegisterClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each field is trimmed and stored on the activity before validation, so the activity
        // holds the values even when a check fails.
        activity.referredBy = activity.referralField.getText().toString().trim();
        activity.userName = activity.nameField.getText().toString().trim();
        activity.userEmail = activity.emailField.getText().toString().trim();
        activity.userPhone = activity.mobileField.getText().toString().trim();

        if (activity.userName.length() < 1) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_name), Toast.LENGTH_SHORT).show();
        } else if (!Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(activity.userEmail).matches()) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_email_verify), Toast.LENGTH_SHORT).show();
        } else if (!Pattern.compile("^[6-9]\\d{9}$").matcher(activity.userPhone).matches()) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_mobile), Toast.LENGTH_SHORT).show();
        } else if (!activity.termsCheckBox.isChecked() || !activity.termsCheckBox2.isChecked()) {
            Toast.makeText(activity.getApplicationContext(), "Please accept the condition", Toast.LENGTH_SHORT).show();
        } else {
            // Each value is URI-encoded so characters such as + and @ survive in the form body;
            // the referral code may be empty.
            String val = "email=" + Uri.encode(activity.userEmail) + "&phone=" + Uri.encode(activity.userPhone) + "&referred_by=" + Uri.encode(activity.referredBy);
            new ApiHelper(activity, "validate_user.php", 0, val, true, activity).execute();
        }

    }
}
