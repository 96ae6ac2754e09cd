package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrorex.vijayibhawa.activity.ChangePasswordActivity;
import com.vijayibhawa.R;
import m0.ColorCompat;

public final class ChangePasswordTextWatcher implements TextWatcher {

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
        switch (mode) {
            case 0:
                if (activity.newPasswordField.getText().length() > 0 && activity.currentPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                    activity.icon = activity.submitButton.getBackground();
                    o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.icon = activity.submitButton.getBackground();
                    o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.grey, null));
                    activity.submitButton.setEnabled(false);
                }
                activity.submitButton.setBackground(activity.icon);
                break;
            case 1:
                // The "forgot" flow has no current password field to check
                if (!activity.sourceScreen.equalsIgnoreCase("forgot")) {
                    if (activity.newPasswordField.getText().length() > 0 && activity.currentPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                        activity.icon = activity.submitButton.getBackground();
                        o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                        activity.submitButton.setEnabled(true);
                    } else {
                        activity.icon = activity.submitButton.getBackground();
                        o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.grey, null));
                        activity.submitButton.setEnabled(false);
                    }
                } else if (activity.newPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                    activity.icon = activity.submitButton.getBackground();
                    o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.icon = activity.submitButton.getBackground();
                    o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.grey, null));
                    activity.submitButton.setEnabled(false);
                }
                activity.submitButton.setBackground(activity.icon);
                break;
            default:
                if (!activity.sourceScreen.equalsIgnoreCase("forgot")) {
                    if (activity.newPasswordField.getText().length() > 0 && activity.currentPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                        activity.icon = activity.submitButton.getBackground();
                        o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                        activity.submitButton.setEnabled(true);
                    } else {
                        activity.icon = activity.submitButton.getBackground();
                        o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.grey, null));
                        activity.submitButton.setEnabled(false);
                    }
                } else if (activity.newPasswordField.getText().length() > 0 && activity.reEnterPasswordField.getText().length() > 0) {
                    activity.icon = activity.submitButton.getBackground();
                    o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.new_login_with, null));
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.icon = activity.submitButton.getBackground();
                    o0.b_2.g(activity.icon, ColorCompat.getColor(activity.getResources(), R.color.grey, null));
                    activity.submitButton.setEnabled(false);
                }
                activity.submitButton.setBackground(activity.icon);
                break;
        }


    }
}
