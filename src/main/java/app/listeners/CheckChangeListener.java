/*
 * Reacts to a checkbox toggle in one of three ways, picked by mode. Modes 0 and 1 copy the new
 * state onto one of the two terms checkboxes of a registration activity. Any other mode fills and
 * locks, or clears and unlocks, the phone input of a profile fragment. The target must have the
 * type its mode expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pelrorex.vijayibhawa.activity.RegisterActivity;

import app.common.AppHelper;
import app.profile.EmailAndMobileFragment;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final int mode;
    private final Object target;

    public CheckChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {

            case 0:
                RegisterActivity activity = (RegisterActivity) target;
                if (isChecked) {
                    activity.termsCheckBox.setChecked(true);
                } else {
                    activity.termsCheckBox.setChecked(false);
                }
                break;

            case 1:
                RegisterActivity activity2 = (RegisterActivity) target;
                if (isChecked) {
                    activity2.termsCheckBox2.setChecked(true);
                } else {
                    activity2.termsCheckBox2.setChecked(false);
                }
                break;

            default:
                EmailAndMobileFragment fragment = (EmailAndMobileFragment) target;
                if (isChecked) {
                    // Checking fills the field with the stored "phone" preference and disables it
                    // so it can't be edited; unchecking empties the field and enables it again.
                    fragment.paytmPhoneInput.setText("" + AppHelper.getStringPref("phone"));
                    fragment.paytmPhoneInput.setEnabled(false);
                } else {
                    fragment.paytmPhoneInput.setText("");
                    fragment.paytmPhoneInput.setEnabled(true);
                }

        }
    }
}
