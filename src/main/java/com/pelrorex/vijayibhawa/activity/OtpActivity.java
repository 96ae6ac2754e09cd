/*
 * Runs the one-time-code screen: it reads the phone number and calling screen from the intent
 * extras, decides whether to request a code on open, and verifies the six typed digits against an
 * endpoint chosen by that calling screen. The six digit boxes are static and are also handed to
 * OTP_Receiver's static fields, so an incoming SMS can fill them; onDestroy clears both sets. A
 * 31-second countdown keeps the resend control hidden and disabled until it ends. A successful
 * registration response stores the user id and session key in Profile and returns RESULT_OK with
 * the server message.
 */
package com.pelrorex.vijayibhawa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelrorex.vijayibhawa.broadCastReciver.OTP_Receiver;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.security.SecureRandom;

import app.common.AppHelper;
import app.listeners.OtpResponseHandler;
import app.listeners.OtpTextWatcher;

import app.network2.ApiConfig;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public TextView resend_otp, messageText;
    public String verifyId;
    /**
     * Static, so these references outlive the activity object; onDestroy nulls them only when they
     * still point at this instance's views.
     */
    public static EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    public Bundle extras;
    /**
     * source_screen picks the request flow in onCreate, sendOtp and onClick; otpvalue stays empty
     * until sendOtp's resend branch fills it, and the generic verify path in onClick refuses to
     * run without a six-digit value there.
     */
    public String phone_number = "", user_id = "", source_screen = "", type = "", otpvalue = "";
    public Button verifyButton;
    public Drawable buttonBackground;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        otpDigit1 = (EditText) findViewById(R.id.edit1);
        otpDigit2 = (EditText) findViewById(R.id.edit2);
        otpDigit3 = (EditText) findViewById(R.id.edit3);
        otpDigit4 = (EditText) findViewById(R.id.edit4);
        otpDigit5 = (EditText) findViewById(R.id.edit5);
        otpDigit6 = (EditText) findViewById(R.id.edit6);
        verifyButton = findViewById(R.id.verify_otp);
        resend_otp = findViewById(R.id.resend_otp);
        TextView timer = (TextView) findViewById(R.id.sec);
        // 31 s countdown shown as mm:ss; when it ends the resend button is shown and enabled.
        CountDownTimer timer2 = new CountDownTimer(31000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, split into minutes and seconds, e.g. 30999 ms gives 30
                // seconds and the text "00:30".
                int seconds = (int) (millisUntilFinished / 1000);
                timer.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }

            @Override
            public void onFinish() {
                timer.setText("");
                resend_otp.setTextColor(getResources().getColor(R.color.textcolor));
                resend_otp.setVisibility(View.VISIBLE);
                resend_otp.setEnabled(true);
            }
        };
        timer2.start();

        messageText = (TextView) findViewById(R.id.text_message);

        // the SMS receiver fills these fields when the OTP arrives
        new OTP_Receiver();
        OTP_Receiver.otpField1 = otpDigit1;
        OTP_Receiver.otpField2 = otpDigit2;
        OTP_Receiver.otpField3 = otpDigit3;
        OTP_Receiver.otpField4 = otpDigit4;
        OTP_Receiver.otpField5 = otpDigit5;
        OTP_Receiver.otpField6 = otpDigit6;

        buttonBackground = verifyButton.getBackground();

        int orangeColor = ResourcesCompat.getColor(getResources(), R.color.grey, null);

        // Tints the verify button's own background drawable with the grey colour resource,
        // whatever the local variable is called.
        DrawableCompat.setTint(buttonBackground, orangeColor);

        ImageView edit_btn = findViewById(R.id.edit);

        // Resend starts hidden, grey and disabled; the timer's onFinish reverses all three once
        // the 31 seconds run out.
        resend_otp.setVisibility(View.GONE);
        resend_otp.setOnClickListener(this);
        resend_otp.setTextColor(getResources().getColor(R.color.textgrey));
        resend_otp.setEnabled(false);
        verifyButton.setOnClickListener(this);

        extras = getIntent().getExtras();

        // Without extras, phone_number, source_screen and type stay "", no code is requested, and
        // onClick later takes its generic branch.
        if (extras != null) {
            phone_number = extras.getString("phone");
            source_screen = extras.getString("from");
            type = extras.getString("type");
            // A 10-character number is shown with a "+91 " prefix; any other length, or null, is
            // shown as given.
            if (phone_number != null && phone_number.length() == 10) {
                messageText.setText("+91 " + phone_number);
            } else {
                messageText.setText(phone_number);
            }

            // EmailAndMobileFragment, and any screen other than LoginActivity or
            // COMPLETEREGISTRATION, asks for a code right away; LoginActivity and
            // COMPLETEREGISTRATION instead reuse a verify id already issued, read under the keys
            // "verify_id" and "verifyId" respectively.
            if (!source_screen.equalsIgnoreCase("EmailAndMobileFragment")) {
                if (source_screen.equalsIgnoreCase("LoginActivity")) {
                    verifyId = extras.getString("verify_id");
                } else if (!source_screen.equalsIgnoreCase("COMPLETEREGISTRATION")) {
                    sendOtp(type);
                } else {
                    verifyId = extras.getString("verifyId");
                }


            } else {
                sendOtp(type);
            }
            // An explicit "userId" extra wins; otherwise the id saved in preferences is used.
            if (extras.containsKey("userId")) {
                user_id = extras.getString("userId");
            } else {
                Profile.getInstance();
                user_id = AppHelper.getStringPref("user_id");
            }
        }


        // Asks for RECEIVE_SMS with request code 1 only when it is not already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 1);
        }


        // The keyboard's Done on the last box submits like the verify button.
        otpDigit6.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(verifyButton);
                return true;
            }
            return false;
        });
        // Each box gets an OtpTextWatcher with its own index; the last box uses 0 and boxes one to
        // five use 1 to 5.
        otpDigit6.addTextChangedListener(new OtpTextWatcher(this, 0));
        otpDigit1.addTextChangedListener(new OtpTextWatcher(this, 1));
        otpDigit2.addTextChangedListener(new OtpTextWatcher(this, 2));
        otpDigit3.addTextChangedListener(new OtpTextWatcher(this, 3));
        otpDigit4.addTextChangedListener(new OtpTextWatcher(this, 4));
        otpDigit5.addTextChangedListener(new OtpTextWatcher(this, 5));

    }


    @Override
    protected void onDestroy() {
        // Comparing with this layout's edit1 means an instance clears the static references only
        // if they are still its own, so a newer OtpActivity's boxes survive the destruction of an
        // older one.
        if (otpDigit1 != null && otpDigit1 == findViewById(R.id.edit1)) {
            otpDigit1 = otpDigit2 = otpDigit3 = otpDigit4 = otpDigit5 = otpDigit6 = null;
            OTP_Receiver.otpField1 = null;
            OTP_Receiver.otpField2 = null;
            OTP_Receiver.otpField3 = null;
            OTP_Receiver.otpField4 = null;
            OTP_Receiver.otpField5 = null;
            OTP_Receiver.otpField6 = null;
        }
        super.onDestroy();
    }

    /**
     * For COMPLETEREGISTRATION it posts the URL-encoded email and the phone to validate_user.php,
     * answered by OtpResponseHandler mode 0; for every other screen it makes a six-digit code,
     * keeps it in otpvalue and posts it with phone and type to resend_otp_v1.php, answered by mode
     * 1.
     */
    public final void sendOtp(String type) {
        if (source_screen.equalsIgnoreCase("COMPLETEREGISTRATION")) {
            String email = getIntent().getStringExtra("email");
            String phone = getIntent().getStringExtra("phone");
            String complete_params = "email=" + Uri.encode(email) +
                    "&phone=" + phone;
            new ApiHelper(OtpActivity.this, "validate_user.php", 0, complete_params, true, new OtpResponseHandler(this, 0)).execute();
        } else {
            Retrofit apiastro = ApiConfig.retrofit;
            int min2 = 100000;
            int max2 = 900000;
            // six-digit code generated here and sent along with the resend request
            SecureRandom random = new SecureRandom();
            // nextInt(900000) returns 0 to 899999, and adding 100000 gives 100000 to 999999, so
            // the code always has six digits, e.g. 0 becomes 100000 and 899999 becomes 999999.
            int num = random.nextInt(max2) + min2;
            String numpp = num + "";
            if (numpp.length() < 6) {
                numpp = 567347 + "";
            }
            // Keeping the code here is what lets the generic verify path in onClick pass its
            // six-digit check.
            otpvalue = numpp;

            String generic_params = "otp=" + otpvalue + "&phone=" + phone_number + "&type=" + type;
            new ApiHelper(OtpActivity.this, "resend_otp_v1.php", 0, generic_params, true, new OtpResponseHandler(this, 1)).execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the resend and verify ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.resend_otp:
                sendOtp(type);
                break;


            case R.id.verify_otp:
                // An empty box adds nothing, so fewer than six characters can be sent when boxes
                // are left blank.
                String otp = otpDigit1.getText().toString() +
                        otpDigit2.getText().toString() +
                        otpDigit3.getText().toString() +
                        otpDigit4.getText().toString() +
                        otpDigit5.getText().toString() +
                        otpDigit6.getText().toString();
                // Registration appends the verify id and typed code to the prebuilt
                // "stringBuilder" extra and posts to register_v1.php as request type 1, with this
                // activity as listener, so the answer arrives in onResponse below.
                if (source_screen != null && source_screen.equalsIgnoreCase("COMPLETEREGISTRATION")) {
                    String paramsRegister = extras.getString("stringBuilder") +
                            "&verify_id=" + verifyId + "&otp=" + otp;
                    new ApiHelper(this, "register_v1.php", 1, paramsRegister, true, this).execute();
                } else if (source_screen != null && source_screen.equalsIgnoreCase("LoginActivity")) {
                    String params = "phone=" + phone_number +
                            "&verify_id=" + verifyId +
                            "&verification_type=OTP" + "&otp=" + otp;
                    new ApiHelper(this, "verify_otp.php", 0, params, true, new OtpResponseHandler(this, 3)).execute();
                } else {
                    // Any other screen may verify only after sendOtp has run in this instance; the
                    // request then carries user id and type and is answered by OtpResponseHandler
                    // mode 2.
                    if (otpvalue != null && otpvalue.length() == 6) {
                        String verify_otp = otpDigit1.getText().toString() +
                                otpDigit2.getText().toString() +
                                otpDigit3.getText().toString() +
                                otpDigit4.getText().toString() +
                                otpDigit5.getText().toString() +
                                otpDigit6.getText().toString();
                        String generic_params = "phone=" + phone_number +
                                "&user_id=" + user_id +
                                "&verify_id=" + verifyId +
                                "&otp=" + verify_otp + "&verification_type=" +
                                type;
                        new ApiHelper(this, "verify_otp.php", 0, generic_params, true, new OtpResponseHandler(this, 2)).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your OTP or Resend OTP.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject, int requestType) {
        try {
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("msg");
            if (status.equalsIgnoreCase("200")) {
                Profile.getInstance().saveUserId(jsonObject.getString("user_id"));
                Profile.getInstance().saveSessionKey(jsonObject.getString("session_key"));
                // Reusing the launching intent hands the caller back its own extras plus the
                // server "message".
                Intent intent = getIntent();
                intent.putExtra("message", message);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
