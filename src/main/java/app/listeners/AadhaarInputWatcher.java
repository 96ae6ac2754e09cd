/*
 * Enables one of AadhaarVerify's buttons only while the watched field holds an exact number of
 * characters, chosen by watchType: 0 guards submitButton at 12 characters, and any other value
 * guards verifyButton at 6.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrorex.vijayibhawa.activity.AadhaarVerify;

public final class AadhaarInputWatcher implements TextWatcher {
    public final int watchType;
    public final AadhaarVerify activity;

    public AadhaarInputWatcher(AadhaarVerify activity, int watchType) {
        this.watchType = watchType;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int type = this.watchType;
        AadhaarVerify aadhaarVerify = this.activity;
        if (type != 0) {
            // The test is exact equality, so 5 or 7 characters both disable the button; length
            // counts chars, not digits, so letters count too.
            if (editable.length() == 6) {
                aadhaarVerify.verifyButton.setEnabled(true);
                return;
            } else {
                aadhaarVerify.verifyButton.setEnabled(false);
                return;
            }
        }
        if (editable.length() == 12) {
            aadhaarVerify.submitButton.setEnabled(true);
        } else {
            aadhaarVerify.submitButton.setEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
