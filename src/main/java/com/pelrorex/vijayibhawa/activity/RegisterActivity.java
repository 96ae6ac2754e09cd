/*
 * Handles sign-up and Google sign-in for new accounts. onCreate sets up the form, the two links in
 * the terms text and a grey, disabled register button, and fetches the FCM token into fcmId.
 * ApiHelper replies come back through onResponse, keyed by request code. A code 0 reply with
 * status 200 opens OtpActivity. A code 1 reply, from sendGoogleLogin, stores the returned profile
 * and opens MainActivity. onActivityResult handles the OtpActivity return (request 0) and the
 * Google sign-in result (request 9001). onResponse reads the public userName, userEmail, userPhone
 * and referredBy fields, so they must hold the form values before a code 0 reply arrives.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;

import app.listeners.RegisterContinueListener;
import app.listeners.FinishRegisterListener;
import app.listeners.TermsConditionsSpan;
import app.listeners.PrivacyPolicySpan;
import app.listeners.RegisterFinishListener;
import app.listeners.RegisterClickListener;
import app.listeners.CheckChangeListener;
import app.listeners.RegisterFieldWatcher;

import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class RegisterActivity extends AppCompatActivity implements ResponseListener {

    /**
     * fcmId stays null until the token task in onCreate succeeds. StringBuilder appends a null
     * String as the text "null", so a request built before then carries fcm_id=null.
     */
    public String fcmId, referredBy, userName, userEmail, userPhone;
    /**
     * The register button's own background drawable, tinted grey in onCreate. The same instance is
     * set back on the button.
     */
    public Drawable buttonBackground;
    public CheckBox termsCheckBox, termsCheckBox2;
    public EditText referralField;
    /**
     * Set only when the launching intent carried both enter_code_flag and referral_code.
     */
    public boolean hasReferralCode = false;
    public EditText nameField, emailField, mobileField;
    public ImageView backButton;
    public TextView termsText, registerNowText;

    /**
     * Posts to login.php as request code 1 with an empty password and login_by=GOOGLE, and the
     * reply reaches the second branch of onResponse. An empty username only shows a toast and
     * sends nothing. A null username throws at length(), which the caller in onActivityResult
     * catches.
     */
    public final void sendGoogleLogin(String name, String username, String photoUrl) {
        if (username.length() < 1) {
            Toast.makeText(this, "Unable to find any default_user", Toast.LENGTH_SHORT).show();
            return;
        }
        String params = new StringBuilder("&name=").append(name).append("&username=").append(username).append("&password=&login_by=GOOGLE&fcm_id=").append(this.fcmId)
                .append("&app_version=1.36&photo_url=").append(photoUrl).toString();
        new ApiHelper(this, "login.php", 1, params, true, (ResponseListener) this).send();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 0 is the OtpActivity started from onResponse. Only RESULT_OK shows the dialog.
        // Its message extra is parsed as HTML, and concatenating with "" turns the result into
        // plain text, dropping any styling.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String message = intent.getStringExtra("message");
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_deposit_offer, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(dialogView);
            View okayButton = (Button) dialogView.findViewById(R.id.btnOkay);
            ((TextView) dialogView.findViewById(R.id.txtMessage)).setText("" + Html.fromHtml(message));
            Dialog dialog = dialogBuilder.create();
            // ColorDrawable(0) is fully transparent, so only the inflated layout shows, not the
            // default dialog window background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            okayButton.setOnClickListener(new RegisterContinueListener(this));
        } else if (requestCode == 9001) {
            // Request 9001 is handled as a Google sign-in result. getSignInResultFromIntent turns
            // the returned intent into a success flag and an account.
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            Context applicationContext;
            String toastText;
            if (signInResult.isSuccess()) {
                String email = "";
                String name = "";
                String photoUrl = "";
                Exception error;
                // Values are read one at a time, so a throw partway leaves the earlier ones set. A
                // null photo URI throws at toString after email and name were read, and the retry
                // below sends them with photoUrl still "". A null email makes sendGoogleLogin
                // throw at length(); since email is then null, the exception message is toasted
                // instead. A null account leaves email as "", so the retry only shows the "Unable
                // to find" toast.
                try {
                    GoogleSignInAccount account = signInResult.getSignInAccount();
                    email = account.getEmail();
                    name = account.getDisplayName();
                    photoUrl = account.getPhotoUrl().toString();
                    sendGoogleLogin(name, email, photoUrl);
                    return;
                } catch (Exception ex) {
                    error = ex;
                }
                // Retry with whatever account data was read before the failure
                if (email != null) {
                    sendGoogleLogin(name, email, photoUrl);
                    return;
                }
                applicationContext = getApplicationContext();
                toastText = "" + error.getMessage();
            } else {
                applicationContext = getApplicationContext();
                // The raw result code is shown, for example "Google Sign in Error 0".
                toastText = "Google Sign in Error " + resultCode;
            }
            Toast.makeText(applicationContext, toastText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_register);
        super.onCreate(bundle);
        this.backButton = (ImageView) findViewById(R.id.imgBackButton);
        this.registerNowText = (TextView) findViewById(R.id.ll_regiter_now);
        this.referralField = (EditText) findViewById(R.id.view_profile_ed_referral_code);
        // The referral field is shown only when enter_code_flag is present. A referral_code extra
        // is then prefilled and removed from the intent, so a later read of getIntent() no longer
        // finds it.
        if (getIntent().hasExtra("enter_code_flag")) {
            this.referralField.setVisibility(View.VISIBLE);
            if (getIntent().hasExtra("referral_code")) {
                this.hasReferralCode = true;
                this.referralField.setText(getIntent().getStringExtra("referral_code"));
                getIntent().removeExtra("referral_code");
            }
        }
        this.backButton.setOnClickListener(new FinishRegisterListener(this));
        this.nameField = (EditText) findViewById(R.id.register_edt_name);
        this.emailField = (EditText) findViewById(R.id.register_edt_emailid);
        this.mobileField = (EditText) findViewById(R.id.register_edt_mobile);
        this.termsText = (TextView) findViewById(R.id.register_chk_tc_terms);
        this.termsCheckBox = (CheckBox) findViewById(R.id.register_chk_tc);
        ((TextView) findViewById(R.id.register_chk_age_terms)).setText(getResources().getString(R.string.age_string));
        this.termsCheckBox2 = (CheckBox) findViewById(R.id.register_chk_tc);
        // The span offsets below are character indices into this exact sentence, so changing its
        // wording means recomputing them.
        SpannableString spannableString = new SpannableString("By signing up, you agree to the Terms & Conditions and Privacy Policy");
        TermsConditionsSpan termsConditionsSpan = new TermsConditionsSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        // 32–50 covers "Terms & Conditions" (18 characters) and 55–69 covers "Privacy Policy" (14
        // characters, ending at the sentence length 69). Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(termsConditionsSpan, 32, 50, 33);
        // -16776961 is ARGB 0xFF0000FF, opaque blue, used to colour each link range.
        spannableString.setSpan(new ForegroundColorSpan(-16776961), 32, 50, 33);
        spannableString.setSpan(privacyPolicySpan, 55, 69, 33);
        spannableString.setSpan(new ForegroundColorSpan(-16776961), 55, 69, 33);
        this.termsText.setText(spannableString);
        // LinkMovementMethod routes taps on the clickable spans to their handlers. Without it the
        // spans render but do not respond to touches.
        this.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        this.registerNowText.setOnClickListener(new RegisterFinishListener(this));
        Button button = (Button) findViewById(R.id.profile_btn_register);
        button.setOnClickListener(new RegisterClickListener(this));
        this.buttonBackground = button.getBackground();
        Resources resources = getResources();
        // The button starts grey and disabled. Each text watcher below gets this same button and
        // its own code: 1 for name, 2 for email, 0 for mobile.
        DrawableCompat.setTint(this.buttonBackground, ResourcesCompat.getColor(resources, R.color.grey, null));
        button.setEnabled(false);
        button.setBackground(this.buttonBackground);
        this.nameField.addTextChangedListener(new RegisterFieldWatcher(this, button, 1));
        this.emailField.addTextChangedListener(new RegisterFieldWatcher(this, button, 2));
        this.termsCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        this.termsCheckBox2.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        this.mobileField.addTextChangedListener(new RegisterFieldWatcher(this, button, 0));
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        messaging.getClass();
        // Request the FCM token; the result is delivered to the completion listener
        messaging.getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // A failed task leaves fcmId null. Any request built before success sends the text
                // "null" as its fcm_id.
                this.fcmId = task.getResult();
            }
        });
    }

    @Override
    public final void onResponse(JSONObject response, int i) {
        try {
            if (i == 0) {
                String status = response.getString("status");
                String message = response.getString("msg");
                // The server's msg is toasted for every status, success included.
                Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                if (status.equalsIgnoreCase("200")) {
                    // Name and email go through String.valueOf and then URLEncoder, so a null
                    // field is sent as the text "null". Phone and referredBy are appended as they
                    // are, and null also becomes "null" there. The finished string is not sent
                    // here; it is handed to OtpActivity in the stringBuilder extra.
                    StringBuilder registerParams = new StringBuilder("name=").append(URLEncoder.encode(String.valueOf(this.userName), "UTF-8")).append("&email=").append(URLEncoder.encode(String.valueOf(this.userEmail), "UTF-8")).append("&phone=");
                    registerParams.append(this.userPhone);
                    registerParams.append("&password=null&dob=null&state_id=0&app_version=");
                    registerParams.append("1.36");
                    registerParams.append("&fcm_id=");
                    registerParams.append(this.fcmId);
                    registerParams.append("&login_type=NORMAL&referred_by=");
                    registerParams.append(this.referredBy);
                    String params = registerParams.toString();
                    Intent intent = new Intent(this, OtpActivity.class);
                    intent.putExtra("phone", this.userPhone);
                    intent.putExtra("email", this.userEmail);
                    intent.putExtra("verifyId", response.getString("verify_id"));
                    intent.putExtra("type", "PHONE");
                    intent.putExtra("from", "COMPLETEREGISTRATION");
                    intent.putExtra("stringBuilder", "" + params);
                    // Request code 0 routes the OTP screen's result back to the first branch of
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                }
            } else if (i == 1) {
                String status = response.getString("status");
                String message = response.getString("msg");
                if (status.equalsIgnoreCase("200")) {
                    // Each value is read and saved before the next read. A missing key such as
                    // team_name throws after the earlier values are stored, leaving a partial
                    // profile and no navigation.
                    JSONObject details = response.getJSONObject("details");
                    String userId = details.getString("id");
                    Profile.getInstance().getClass();
                    Profile.saveUserId(userId);
                    String name = details.getString("name");
                    Profile.getInstance().getClass();
                    Profile.saveName(name);
                    String teamName = details.getString("team_name");
                    Profile.getInstance().getClass();
                    Profile.saveTeamName(teamName);
                    String phone = details.getString("phone");
                    Profile.getInstance().getClass();
                    Profile.savePhone(phone);
                    String email = details.getString("email");
                    Profile.getInstance().getClass();
                    Profile.saveEmail(email);
                    String gender = details.getString("gender");
                    Profile.getInstance().getClass();
                    Profile.saveGender(gender);
                    String dob = details.getString("dob");
                    Profile.getInstance().getClass();
                    Profile.saveDob(dob);
                    String address = details.getString("address");
                    Profile.getInstance().getClass();
                    Profile.saveAddress(address);
                    String city = details.getString("city");
                    Profile.getInstance().getClass();
                    Profile.saveCity(city);
                    String state = details.getString("state");
                    Profile.getInstance().getClass();
                    Profile.saveState(state);
                    Profile.getInstance().getClass();
                    // The state id is stored as "0" whatever state came back.
                    Profile.saveStateId("0");
                    String country = details.getString("country");
                    Profile.getInstance().getClass();
                    // Country goes into the generic string prefs under the key "country", not
                    // through a Profile setter.
                    AppHelper.saveStringPref("country", country);
                    String photo = details.getString("photo");
                    Profile.getInstance().getClass();
                    Profile.savePhoto(photo);
                    String pincode = details.getString("pincode");
                    Profile.getInstance().getClass();
                    Profile.savePincode(pincode);
                    String rId = details.getString("r_id");
                    Profile.getInstance().getClass();
                    Profile.saveReferralId(rId);
                    String sessionKey = details.getString("session_key");
                    Profile.saveSessionKey(sessionKey);
                    // wallet_amount is read from the top-level response, while the other amounts
                    // come from details. Each double becomes text through StringBuilder, so 50 is
                    // saved as "50.0".
                    double walletValue = response.getDouble("wallet_amount");
                    Profile walletProfile = Profile.getInstance();
                    StringBuilder walletBuilder = new StringBuilder();
                    walletBuilder.append(walletValue);
                    String walletAmount = walletBuilder.toString();
                    walletProfile.getClass();
                    AppHelper.saveStringPref("walletAmount", walletAmount);
                    double addCashValue = details.getDouble("add_cash");
                    Profile addCashProfile = Profile.getInstance();
                    StringBuilder addCashBuilder = new StringBuilder();
                    addCashBuilder.append(addCashValue);
                    String addCash = addCashBuilder.toString();
                    addCashProfile.getClass();
                    Profile.saveAddCash(addCash);
                    double referralBonusValue = details.getDouble("referral_bonus");
                    Profile referralProfile = Profile.getInstance();
                    StringBuilder referralBuilder = new StringBuilder();
                    referralBuilder.append(referralBonusValue);
                    String referralBonus = referralBuilder.toString();
                    referralProfile.getClass();
                    Profile.saveReferralCash(referralBonus);
                    double cashBonusValue = details.getDouble("cash_bonus");
                    Profile bonusProfile = Profile.getInstance();
                    StringBuilder bonusBuilder = new StringBuilder();
                    bonusBuilder.append(cashBonusValue);
                    String cashBonus = bonusBuilder.toString();
                    bonusProfile.getClass();
                    Profile.saveCashBonus(cashBonus);
                    double cashWinningValue = details.getDouble("cash_winning");
                    Profile winningProfile = Profile.getInstance();
                    StringBuilder winningBuilder = new StringBuilder();
                    winningBuilder.append(cashWinningValue);
                    String cashWinning = winningBuilder.toString();
                    winningProfile.getClass();
                    Profile.saveWinningAmount(cashWinning);
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10008000).
                    // MainActivity starts in a fresh task, and Back does not return to this
                    // screen.
                    mainIntent.setFlags(268468224);
                    startActivity(mainIntent);
                } else {
                    // On a non-200 login only the message is shown, and no profile data is
                    // written.
                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
