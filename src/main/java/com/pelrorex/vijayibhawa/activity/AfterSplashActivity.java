/*
 * Runs the sign-in screen shown after the splash, where Google sign-in is handled here and the
 * other buttons are handed to listener classes. A Google result arrives in onActivityResult, which
 * fills phoneNumber and calls loginWithGoogle. That posts to login.php with request type 0, and
 * onResponse reads the reply. Status 200 saves the profile and leaves through finishWithResult,
 * while status 302 opens the OTP screen with request code 2, whose OK result also ends in
 * finishWithResult. Extras read in onCreate (invite code, add-cash, refer-now) are kept in fields
 * and passed to MainActivity when request 1 returns OK.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import app.common.AppHelper;
import app.listeners.AfterSplashEmailLoginListener;
import app.listeners.AfterSplashMobileLoginListener;
import app.listeners.AfterSplashRegisterListener;
import app.listeners.StartRegisterListener;
import app.network2.ApiHelper;
import app.network2.ResponseListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * The type After splash activity.
 */
public class AfterSplashActivity extends Activity implements View.OnClickListener, ResponseListener  {

    /**
     * Built in onCreate from default options plus the e-mail scope; onClick and onStop both rely
     * on it being set there.
     */
    public GoogleSignInClient googleClient;
    /**
     * Request code that tells a Google sign-in result apart from requests 1 and 2 in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * The Launch intent.
     */
    public Intent launchIntent;
    /**
     * Click target whose listener is an AfterSplashRegisterListener, attached in onCreate.
     */
    public LinearLayout enterCodeLayout;
    /**
     * The Login button.
     */
    public Button loginButton, loginMobileButton;
    /**
     * Copied from the "invite_code" launch extra in onCreate; forwarded to MainActivity only when
     * non-empty.
     */
    public String inviteCode = "";
    /**
     * Both flags come from launch extras in onCreate and are put on the MainActivity intent only
     * when true.
     */
    public boolean isAddCash = false;
    public boolean isReferNow = false;
    public TextView registerText;



    /**
     * Sign in google.
     */
    public final void loginWithGoogle(String name, String username, String prof_image_url) {
        // Requires phoneNumber to be filled before the call; onActivityResult sets it to the
        // Google e-mail just before calling here.
        if (phoneNumber.length() < 1) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_username), Toast.LENGTH_SHORT).show();
        } else {


            // Parameters are joined as a query string that starts with "&" and are percent-encoded
            // with Uri.encode; password is empty because login_by marks the request as a Google
            // login.
            final String PARAM = "&name=" + Uri.encode(name) + "&username=" + Uri.encode(username) + "&password=" + "" +
                    "&login_by=" + "GOOGLE" + "&fcm_id=" + "null" + "&app_version=" + "1.36" + "&photo_url=" + Uri.encode(prof_image_url);
            // Type 0 is the only type onResponse acts on, so the reply to this request is the one
            // that reaches the profile-saving branch.
            ApiHelper helper = new ApiHelper(this, "login.php", 0, PARAM, true, this);
            helper.execute();
        }
    }

    /**
     * Move back.
     */
    public final void finishWithResult() {
        // Reads launchIntent, so this must not run before onCreate has assigned it; the
        // "startMain" extra is not removed in onCreate and is still present.
        if (launchIntent.hasExtra("startMain")) {
            Intent intent = new Intent();
            // When a caller asked for "startMain", the caller gets RESULT_OK back and is left to
            // continue; otherwise a fresh MainActivity replaces the whole task.
            setResult(RESULT_OK, intent);
        } else {
            Intent mainIntent = new Intent(AfterSplashActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }

        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for request 1 opens MainActivity and carries over the invite code and the
        // two flags saved in onCreate.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            Intent mainIntent = new Intent(AfterSplashActivity.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (inviteCode.length() > 0) {
                mainIntent.putExtra("invite_code", inviteCode);
            }
            if (isAddCash) {
                mainIntent.putExtra("isAddCash", true);
            }
            if (isReferNow) {
                mainIntent.putExtra("isReferNow", true);
            }
            startActivity(mainIntent);
            finish();
        } else if ((requestCode == 2) && (resultCode == RESULT_OK)) {
            finishWithResult();
        }
        else if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> result = GoogleSignIn.getSignedInAccountFromIntent(data);
            // A failed sign-in task only shows a toast with the result code; nothing is sent to
            // the server.
            if (!result.isSuccessful()) {
                Toast.makeText(getApplicationContext(), "Google Sign in Error " + resultCode, Toast.LENGTH_SHORT).show();
                return;
            }
            String googleUserFullName = "";
            String email_id = "";
            String profile_url = "";
            try {

                GoogleSignInAccount account = result.getResult();
                email_id = account.getEmail();
                googleUserFullName = account.getDisplayName();
                // getPhotoUrl returns null for an account without a photo, so toString throws
                // here; the catch then still logs in with the e-mail already read and an empty
                // photo URL.
                profile_url = account.getPhotoUrl().toString();
                phoneNumber = email_id;
                loginWithGoogle(googleUserFullName, email_id, profile_url);
            } catch (Exception e) {
                // email_id starts as "", so this is false only when getEmail returned null; then a
                // toast with the exception message is shown instead of a login.
                if (email_id != null) {
                    phoneNumber = email_id;
                    loginWithGoogle(googleUserFullName, email_id, profile_url);
                } else
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn_google) {
            // The result of this sign-in intent comes back in onActivityResult under RC_SIGN_IN.
            startActivityForResult(googleClient.getSignInIntent(), RC_SIGN_IN);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_splash);
        loginButton = findViewById(R.id.login);
        loginMobileButton = findViewById(R.id.login_with_mobile);
        registerText = findViewById(R.id.register);
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.pelrorex.vijayibhawa", PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {

                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), 0);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.toString();
        } catch (NoSuchAlgorithmException e) {
            e.toString();
        }
        registerText.setPaintFlags(registerText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Set the click listener for sign in button
        findViewById(R.id.login_btn_google).setOnClickListener(this);

        // Sign-in options built from the default ones with the e-mail scope added
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleClient = GoogleSignIn.getClient(this, options);
        if (getIntent().hasExtra("invite_code")) {
            inviteCode = getIntent().getStringExtra("invite_code");
            // Each extra is removed after it is copied, and launchIntent is taken only afterwards,
            // so the intent it holds no longer carries these three extras.
            getIntent().removeExtra("invite_code");
        }
        if (getIntent().hasExtra("isAddCash")) {
            isAddCash = getIntent().getBooleanExtra("isAddCash", false);
            getIntent().removeExtra("isAddCash");
        }
        if (getIntent().hasExtra("isReferNow")) {
            isReferNow = getIntent().getBooleanExtra("isReferNow", false);
            getIntent().removeExtra("isReferNow");
        }
        enterCodeLayout = findViewById(R.id.enter_code);
        launchIntent = getIntent();
        loginButton.setOnClickListener(new AfterSplashEmailLoginListener(this));
        loginMobileButton.setOnClickListener(new AfterSplashMobileLoginListener(this));
        enterCodeLayout.setOnClickListener(new AfterSplashRegisterListener(this));
        registerText.setOnClickListener(new StartRegisterListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Asks the Google client to sign out whenever the screen stops while an account is
        // remembered, so no Google session is kept past this screen.
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            googleClient.signOut();
        }
    }


    /**
     * The login identifier; for Google sign-in it holds the e-mail, and it is passed on as the
     * "phone" extra to the OTP screen.
     */
    public String phoneNumber = "";

    @Override
    public final void onResponse(JSONObject response, int type) {
        if (type == 0) {
            try {

                String status = response.getString("status");
                String msg = response.getString("msg");
                // Status is compared as text, so "200" from the server matches; any other value
                // than "200" or "302" just shows msg.
                if (status.equalsIgnoreCase("" + 200)) {
                    // Each field below is read with getString or getDouble, which throw on a
                    // missing key; the catch then stops parsing, values saved before that key stay
                    // saved, and the screen stays open.
                    JSONObject userobj = response.getJSONObject("details");
                    //login success
                    String id = userobj.getString("id");
                    Profile.getInstance().saveUserId(id);

                    String name = userobj.getString("name");
                    Profile.getInstance().saveName(name);

                    String team_name = userobj.getString("team_name");
                    Profile.getInstance().saveTeamName(team_name);

                    String is_edit_team = userobj.getString("is_edit_team_name");
                    AppHelper.saveStringPref("isTeamNameEditable", is_edit_team);


                    String phone = userobj.getString("phone");
                    Profile.getInstance().savePhone(phone);

                    String email = userobj.getString("email");
                    Profile.getInstance().saveEmail(email);


                    String gender = userobj.getString("gender");
                    Profile.getInstance().saveGender(gender);

                    String dob = userobj.getString("dob");
                    Profile.getInstance().saveDob(dob);

                    String address = userobj.getString("address");
                    Profile.getInstance().saveAddress(address);

                    String city = userobj.getString("city");
                    Profile.getInstance().saveCity(city);

                    String state = userobj.getString("state");
                    String state_id = userobj.getString("state_id");
                    Profile.getInstance().saveStateId("" + state_id);

                    Profile.getInstance().saveState(state);

                    String country = userobj.getString("country");
                    AppHelper.saveStringPref("country", country);

                    String photo = userobj.getString("photo");
                    Profile.getInstance().savePhoto(photo);

                    String pincode = userobj.getString("pincode");
                    Profile.getInstance().savePincode(pincode);

                    String rid = userobj.getString("r_id");
                    Profile.getInstance().saveReferralId(rid);


                    String session_key = userobj.getString("session_key");
                    Profile.saveSessionKey(session_key);


                    // wallet_amount is read from the top-level response, not from details; doubles
                    // are stored as text, e.g. 50 becomes "50.0".
                    double walletAmount = response.getDouble("wallet_amount");
                    AppHelper.saveStringPref("walletAmount", "" + walletAmount);


                    double add_cash = userobj.getDouble("add_cash");
                    Profile.getInstance().saveAddCash("" + add_cash);

                    double referral_bonus = userobj.getDouble("referral_bonus");
                    Profile.getInstance().saveReferralCash("" + referral_bonus);

                    double cash_bonus = userobj.getDouble("cash_bonus");
                    Profile.getInstance().saveCashBonus("" + cash_bonus);

                    double cash_winning = userobj.getDouble("cash_winning");
                    Profile.getInstance().saveWinningAmount("" + cash_winning);

                    finishWithResult();

                } else if (status.equalsIgnoreCase("302")) {

                    String user_id = response.getString("user_id");
                    Intent intent_otp = new Intent(AfterSplashActivity.this, OtpActivity.class);
                    intent_otp.putExtra("phone", phoneNumber);
                    intent_otp.putExtra("userId", user_id);
                    intent_otp.putExtra("type", "PHONE");
                    intent_otp.putExtra("from", AfterSplashActivity.this.getClass().getSimpleName());
                    // Request code 2 links the OTP result back to the branch in onActivityResult
                    // that calls finishWithResult.
                    startActivityForResult(intent_otp, 2);
                } else {

                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
