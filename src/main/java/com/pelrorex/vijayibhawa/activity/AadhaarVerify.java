package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.vijayibhawa.R;

import app.listeners.AadhaarInputWatcher;

/**
 * Aadhaar entry: the 12-digit number enables Submit and the 6-digit OTP enables Verify
 * (AadhaarInputWatcher); a photo of the card comes back from the picker (PhotoPickerDialogListener
 * mode 0) under request codes 301 (camera) and 300 (gallery). No screen of the app opens it and
 * the tree names no request for it, so the buttons send nothing.
 */
public class AadhaarVerify extends BaseActivity {
    public EditText aadhaarField;
    public EditText otpField;
    public Button submitButton;
    public Button verifyButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aadhaar_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aadhaarField = (EditText) findViewById(R.id.aadhaar_ed_number);
        otpField = (EditText) findViewById(R.id.aadhaar_ed_otp);
        submitButton = (Button) findViewById(R.id.aadhaar_btn_submit);
        verifyButton = (Button) findViewById(R.id.aadhaar_btn_verify);
        aadhaarField.addTextChangedListener(new AadhaarInputWatcher(this, 0));
        otpField.addTextChangedListener(new AadhaarInputWatcher(this, 1));
    }
}
