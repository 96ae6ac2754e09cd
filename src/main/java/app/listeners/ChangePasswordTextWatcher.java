/*
 * Keeps the change-password submit button's enabled state and tint in step with whether the
 * required password fields hold text. One watcher instance is attached per field, and mode selects
 * which rule applies. On every change it rereads the fields from the activity, so it keeps no
 * state between calls beyond the activity's shared icon drawable. Mode 0 always requires all three
 * fields, while any other mode drops the current-password check when the source screen is
 * "forgot".
 */
package app.listeners;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.vijayibhawa.R;

public final class ChangePasswordTextWatcher implements TextWatcher {

    /**
     * Selects the rule: 0 always requires the current, new and re-entered passwords, and any other
     * value, 1 included, uses the source-screen aware rule.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordTextWatcher(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Case 1 and default run identical steps, so only zero versus non-zero changes the
        // outcome.
        switch (mode) {
            case 0:
                // Lengths are read from the activity's fields rather than from the charSequence
                // argument, so the check covers the whole form whichever field fired.
                if (activity.newPasswordField.getText().length() > 0 && activity.currentPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                    // The button's existing background is tinted in place and kept in the
                    // activity's shared icon field, which the setBackground after the if
                    // reapplies.
                    activity.icon = activity.submitButton.getBackground();
                    // The new_login_with color marks the enabled state, and the grey color in the
                    // other branch marks the disabled state.
                    DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.icon = activity.submitButton.getBackground();
                    DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                    activity.submitButton.setEnabled(false);
                }
                activity.submitButton.setBackground(activity.icon);
                break;
            // Example: with sourceScreen "Forgot", new password "a", re-entered "a" and the
            // current field empty, the case-insensitive comparison picks the two-field branch and
            // the button is enabled.
            case 1:
                // The "forgot" flow has no current password field to check
                if (!activity.sourceScreen.equalsIgnoreCase("forgot")) {
                    if (activity.newPasswordField.getText().length() > 0 && activity.currentPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                        activity.icon = activity.submitButton.getBackground();
                        DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                        activity.submitButton.setEnabled(true);
                    } else {
                        activity.icon = activity.submitButton.getBackground();
                        DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                        activity.submitButton.setEnabled(false);
                    }
                } else if (activity.newPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                    activity.icon = activity.submitButton.getBackground();
                    DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.icon = activity.submitButton.getBackground();
                    DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                    activity.submitButton.setEnabled(false);
                }
                // Runs after either branch so the tinted drawable is set back on the button in
                // both states.
                activity.submitButton.setBackground(activity.icon);
                break;
            // Any mode other than 0 or 1 falls back to the same rule as mode 1.
            default:
                if (!activity.sourceScreen.equalsIgnoreCase("forgot")) {
                    if (activity.newPasswordField.getText().length() > 0 && activity.currentPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                        activity.icon = activity.submitButton.getBackground();
                        DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                        activity.submitButton.setEnabled(true);
                    } else {
                        activity.icon = activity.submitButton.getBackground();
                        DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                        activity.submitButton.setEnabled(false);
                    }
                } else if (activity.newPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                    activity.icon = activity.submitButton.getBackground();
                    DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.icon = activity.submitButton.getBackground();
                    DrawableCompat.setTint(activity.icon, ResourcesCompat.getColor(activity.getResources(), R.color.grey, null));
                    activity.submitButton.setEnabled(false);
                }
                // As in the other cases, the drawable is reapplied whichever branch ran.
                activity.submitButton.setBackground(activity.icon);
                break;
        }


    }
}
