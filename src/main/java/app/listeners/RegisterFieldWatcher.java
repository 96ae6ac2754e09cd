/*
 * Enables the register button and tints it the primary color once the name, email and mobile
 * fields all hold text, and disables it with a grey tint otherwise. Each watched field gets its
 * own instance. Every change rereads all three fields from the activity, so the result is the same
 * whichever field triggered it. The three mode branches perform identical steps, so mode does not
 * change behavior here.
 */
package app.listeners;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.pelrorex.vijayibhawa.activity.RegisterActivity;
import com.vijayibhawa.R;

public final class RegisterFieldWatcher implements TextWatcher {

    public final int mode;
    public final RegisterActivity activity;
    /**
     * The button whose state is driven; it is passed in rather than read from the activity.
     */
    public final Button button;

    public RegisterFieldWatcher(RegisterActivity activity, Button button, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Cases 1 and 0 and default run the same steps, so every mode value gives the same
        // outcome.
        switch (mode) {
            case 1:
                // Example: name "A", email "a@b" and an empty mobile field fail the check, so the
                // button turns grey and is disabled until a mobile digit is typed.
                if (activity.nameField.getText().length() > 0 && activity.emailField.getText().length() > 0 && activity.mobileField.getText().length() > 0) {
                    // The background drawable is tinted in place and kept in the activity's
                    // buttonBackground field before being set back on the button below.
                    activity.buttonBackground = button.getBackground();
                    DrawableCompat.setTint(activity.buttonBackground, ResourcesCompat.getColor(activity.getResources(), R.color.primaryColor, null));
                    button.setEnabled(true);
                } else {
                    activity.buttonBackground = button.getBackground();
                    DrawableCompat.setTint(activity.buttonBackground, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                    button.setEnabled(false);
                }
                // Runs after either branch so the tinted drawable is reapplied in both states.
                button.setBackground(activity.buttonBackground);
                break;
            case 0:
                // Same three-field check as mode 1; the fields are read from the activity, not
                // from the charSequence argument.
                if (activity.nameField.getText().length() > 0 && activity.emailField.getText().length() > 0 && activity.mobileField.getText().length() > 0) {
                    activity.buttonBackground = button.getBackground();
                    DrawableCompat.setTint(activity.buttonBackground, ResourcesCompat.getColor(activity.getResources(), R.color.primaryColor, null));
                    button.setEnabled(true);
                } else {
                    activity.buttonBackground = button.getBackground();
                    DrawableCompat.setTint(activity.buttonBackground, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                    button.setEnabled(false);
                }
                button.setBackground(activity.buttonBackground);
                break;
            // Any mode other than 0 or 1 uses the same rule.
            default:
                if (activity.nameField.getText().length() > 0 && activity.emailField.getText().length() > 0 && activity.mobileField.getText().length() > 0) {
                    activity.buttonBackground = button.getBackground();
                    DrawableCompat.setTint(activity.buttonBackground, ResourcesCompat.getColor(activity.getResources(), R.color.primaryColor, null));
                    button.setEnabled(true);
                } else {
                    activity.buttonBackground = button.getBackground();
                    DrawableCompat.setTint(activity.buttonBackground, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                    button.setEnabled(false);
                }
                // Reapplies the drawable whichever branch ran.
                button.setBackground(activity.buttonBackground);
                break;
        }
    }
}
