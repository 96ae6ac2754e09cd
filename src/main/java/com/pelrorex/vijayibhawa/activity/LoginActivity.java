/*
 * Logs the user in either with a username and password or with Google Sign-In, posting to
 * login.php through ApiHelper and routing on the reply in onResponse. The loginBy field tells the
 * two paths apart. The login button clears it and sends login_by "OTP", while loginWithGoogle sets
 * it to "GOOGLE". onResponse then decides whether a "200" reply opens OtpActivity or saves the
 * profile and opens MainActivity. Register, forgot-password and OTP screens are started with
 * request code 1, and RESULT_OK from any of them opens MainActivity. Code 9001 carries the Google
 * sign-in result.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.modificationActivity.ForgotPasswordActivity;
import com.vijayibhawa.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.common.AppHelper;
import app.listeners.LoginTextWatcher;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,ResponseListener{

	public Button loginButton;
	public String username = "";
	public String password = "";
	/**
	 * "" for the manual path and "GOOGLE" for the Google path. Both paths set it before sending,
	 * and onResponse reads it when the reply arrives.
	 */
	public String loginBy = "";
	public Drawable loginButtonBackground;
	/**
	 * Stays null until the token task in onCreate succeeds. A login sent before then carries
	 * fcm_id=null, because encodeParam turns null into "null".
	 */
	public String fcmToken;
	public EditText userNameInput;
	public EditText passwordInput;
	public boolean isPasswordVisible;
	public Intent intent;

	public GoogleSignInClient googleApiClient;

	/**
	 * Sends an empty password and login_by GOOGLE. userName must be non-null: a null email throws
	 * here, and that throw is caught in onActivityResult. Names are URL-encoded, so "a b" is sent
	 * as "a+b".
	 */
	public final void loginWithGoogle(String name,String userName,String profilePicUrl){
		loginBy="GOOGLE";
		if (userName.length() < 1) {
			Toast.makeText(getApplicationContext(),getString(R.string.error_username), Toast.LENGTH_SHORT).show();
			return;
		}
		final String params = "name=" + encodeParam(name) +
				"&username=" + encodeParam(userName)
				+ "&password=" +""+"&login_by="+encodeParam(loginBy)
				+ "&fcm_id=" + encodeParam(fcmToken)
				+ "&app_version=" + "1.36"
				+"&photo_url="+encodeParam(profilePicUrl);

		// Action code 0 is the only one onResponse handles.
		final ApiHelper task = new ApiHelper(this, "login.php", 0, params,true, LoginActivity.this);
		task.execute();

	}

	/**
	 * String.valueOf turns null into the text "null". UTF-8 is a charset every Java platform must
	 * support, so the empty-string fallback is not reached in practice.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);


		try {
			final PackageInfo info = getPackageManager().getPackageInfo("com.pelrorex.vijayibhawa", PackageManager.GET_SIGNATURES);
			for (final Signature signature : info.signatures) {
				final MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Base64.encodeToString(md.digest(), Base64.DEFAULT);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.toString();
		} catch (NoSuchAlgorithmException e) {
			e.toString();
		}






		final LinearLayout facebookLoginLL = (LinearLayout)findViewById(R.id.frame_layout_btn_login_facebook);
		facebookLoginLL.setOnClickListener(this);
		loginButton = (Button)findViewById(R.id.login_btn_login);
		loginButton.setOnClickListener(this);
		final TextView registerNow = (TextView)findViewById(R.id.ll_regiter_now);
		intent=getIntent();

		registerNow.setOnClickListener(this);
		userNameInput =(EditText)findViewById(R.id.login_ed_username);
		passwordInput =(EditText)findViewById(R.id.login_ed_password);

		TextView forgetPasswordButton = (TextView) findViewById(R.id.login_tv_forgetpassword);
		forgetPasswordButton.setOnClickListener(this);
		loginButtonBackground = loginButton.getBackground();
		// The login button starts disabled, with a grey tint applied to its existing background
		// drawable.
		DrawableCompat.setTint(loginButtonBackground, ResourcesCompat.getColor(getResources(), R.color.grey, null));
		loginButton.setEnabled(false);
		loginButton.setBackground(loginButtonBackground);











		final LinearLayout googleButton=(LinearLayout)findViewById(R.id.login_btn_google);
		googleButton.setOnClickListener(this);
		final ImageView fbButton =(ImageView) findViewById(R.id.button_facebook);

		fbButton.setOnClickListener(this);



		// The "value" extra picks the username field's form. "Login with Mobile Number" (any case)
		// gives a 10-digit number field, and anything else gives a 30-character email field. With
		// no extra, the layout's own settings stay.
		if(intent.hasExtra("value")){
			if(intent.getStringExtra("value").equalsIgnoreCase("Login with Mobile Number")){
				userNameInput.setHint("Mobile Number");
				userNameInput.setFilters(new InputFilter []{ new InputFilter.LengthFilter(10) });
				userNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else{
				userNameInput.setHint("Email id");
				userNameInput.setFilters(new InputFilter []{ new InputFilter.LengthFilter(30) });
				userNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			}
		}

		final ImageButton passwordStatusButton=(ImageButton)findViewById(R.id.login_btn_password_status);
		passwordStatusButton.setOnClickListener(this);
		googleButton.setOnClickListener(this);

		// Default sign-in options with the e-mail scope added
		final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.build();

		// Used by onClick to start the sign-in intent and by onStop to sign out.
		googleApiClient = GoogleSignIn.getClient(this, gso);




		passwordInput.addTextChangedListener(new LoginTextWatcher(this, 0));
		userNameInput.addTextChangedListener(new LoginTextWatcher(this, 1));

		// Fetch the FCM registration token
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
				new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
						// On failure fcmToken stays null, and requests send it as "null".
						if (!task.isSuccessful()) {
							return;
						}
						// Get new FCM registration token
						fcmToken= task.getResult();
					}
				});



	}

	public final void openMainActivity(){
		Intent in=null;

		if(intent.hasExtra("startMain")){
			in=new Intent(this,MainActivity.class);
		} else{
			in=new Intent(this,MainActivity.class);
		}
		// These flags clear the task, so MainActivity becomes the only screen and back does not
		// return to login. finish also closes this activity.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(in);
		finish();
	}


	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is shared by the register, forgot-password and OTP screens. Only
		// RESULT_OK moves on, and any other result leaves the user here.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {

				openMainActivity();

			}
		}
		else if (requestCode == 9001) {
			final Task<GoogleSignInAccount> result = GoogleSignIn.getSignedInAccountFromIntent(data);

			// A failed sign-in task shows a toast with the activity result code.
			if (result.isSuccessful()) {
				String gPlusEmail = "";
				String mName = "";
				String profilePicUrl="";
				try {
					//getting the account object
					GoogleSignInAccount acct = result.getResult();

					gPlusEmail = acct.getEmail();
					mName = acct.getDisplayName();
					// getPhotoUrl is null for an account without a photo, and the toString call
					// then throws. The catch has the email already read, so it retries
					// loginWithGoogle with an empty photo URL. If the email itself was null, it
					// shows the exception message instead.
					profilePicUrl=acct.getPhotoUrl().toString();
					loginWithGoogle(mName,gPlusEmail, profilePicUrl);
				} catch(Exception ex) {
					if(gPlusEmail!=null) {
						loginWithGoogle(mName,gPlusEmail, profilePicUrl);

					} else {
						Toast.makeText(this.getApplicationContext(), "" + ex.getMessage(), Toast.LENGTH_SHORT).show();

					}
				}
			} else {
				Toast.makeText(this.getApplicationContext(), "Google Sign in Error "+resultCode, Toast.LENGTH_SHORT).show();

			}


		}


	}



	@Override
	public void onClick(final View view) {
		Intent i = null;

		// The Facebook views registered in onCreate reach default and do nothing.
		switch (view.getId()) {
			case R.id.login_btn_google:
				final Intent signInIntent = googleApiClient.getSignInIntent();

				// 9001 is the request code onActivityResult checks for the Google result.
				startActivityForResult(signInIntent, 9001);
				break;

			case R.id.ll_regiter_now:
				i = new Intent(this, RegisterActivity.class);
				startActivityForResult(i, 1);
				break;
			case R.id.login_btn_login:
				username = userNameInput.getText().toString().trim();
				password = passwordInput.getText().toString().trim();
				// Clearing loginBy marks the manual path, so a "200" reply leads to the OTP screen
				// rather than saving a profile.
				loginBy = "";

				if (username.length() < 1 ) {
					Toast.makeText(getApplicationContext(),getString(R.string.error_username), Toast.LENGTH_SHORT).show();
					return;
				}
				// The server receives "OTP" as login_by even though the loginBy field stays "".
				String loginType="OTP";

				final String params = "username=" + encodeParam(username) +
						"&password=" + encodeParam(password)+
						"&login_by="+encodeParam(loginType)
						+ "&fcm_id=" + encodeParam(fcmToken)
						+ "&app_version=" + "1.36";

				final ApiHelper task = new ApiHelper(this, "login.php", 0, params, true,this);
				task.execute();
				break;
			case R.id.login_btn_password_status:
				if(isPasswordVisible){
					passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					isPasswordVisible=false;
				}else {
					passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					isPasswordVisible=true;
				}
				// Moves the cursor back to the end of the text after switching between masked and
				// plain display.
				passwordInput.setSelection(passwordInput.getText().length());
				break;

			case R.id.login_tv_forgetpassword:
				i = new Intent(this, ForgotPasswordActivity.class);
				// Passes whatever is typed in the username field, which may be empty.
				i.putExtra("mobile",userNameInput.getText().toString());
				startActivityForResult(i, 1);
				break;

			default:
				break;
		}


	}
	@Override
	public final void onStop() {
		super.onStop();

		// Clears a cached Google account whenever the screen stops, so the next Google login asks
		// for an account again.
		if (GoogleSignIn.getLastSignedInAccount(this) != null) {
			googleApiClient.signOut();
		}
	}

	@Override
	public final void onResponse(JSONObject response, int actionCode) {
		if(actionCode==0){
			try{
				String phone="";
				Intent i =null;
				String status=response.getString("status");
				// msg is read before branching, so a reply without it goes to the catch even on
				// success.
				String msg=response.getString("msg");
				// Manual path with "200": opens OtpActivity with verify_id, an empty userId and
				// type PHONE.
				if(loginBy.equalsIgnoreCase("")&&status.equalsIgnoreCase("200")){
					String verifyId=response.getString("verify_id");
					 phone =userNameInput.getText().toString();
					  i = new Intent(this, OtpActivity.class);
					i.putExtra("phone", phone);
					i.putExtra("userId", "");
					i.putExtra("verify_id",verifyId);
					i.putExtra("type","PHONE");
					i.putExtra("from",this.getClass().getSimpleName());





					startActivityForResult(i, 1);
				}
				else if(status.equalsIgnoreCase("302")) {
					String userId=response.getString("user_id");
					phone =userNameInput.getText().toString();
					 i = new Intent(this, OtpActivity.class);
					i.putExtra("phone", phone);
					i.putExtra("userId", userId);
					i.putExtra("type","PHONE");
					i.putExtra("from",this.getClass().getSimpleName());

					startActivityForResult(i, 1);
					return;
				} else if(!loginBy.equalsIgnoreCase("")){
					JSONObject resp = response.getJSONObject("details");

					String userId=resp.getString("id");
					Profile.getInstance().saveUserId(userId);

					String username=resp.getString("name");
					Profile.getInstance().saveName(username);

					String teamName=resp.getString("team_name");
					Profile.getInstance().saveTeamName(teamName);

					String isTeamNameEditable=resp.getString("is_edit_team_name");
					Profile.getInstance();
					AppHelper.saveStringPref("isTeamNameEditable", isTeamNameEditable);

					phone=resp.getString("phone");
					Profile.getInstance().savePhone(phone);

					String userMail=resp.getString("email");
					Profile.getInstance().saveEmail(userMail);

					String gender=resp.getString("gender");
					Profile.getInstance().saveGender(gender);


					String dob=resp.getString("dob");
					Profile.getInstance().saveDob(dob);

					String address=resp.getString("address");
					Profile.getInstance().saveAddress(address);

					String city=resp.getString("city");
					Profile.getInstance().saveCity(city);

					String state=resp.getString("state");
					String stateId=resp.getString("state_id");
					Profile.getInstance().saveStateId(""+stateId);
					Profile.getInstance().saveState(state);

					String country=resp.getString("country");
					Profile.getInstance();
					AppHelper.saveStringPref("country", country);


					String photo=resp.getString("photo");
					Profile.getInstance().savePhoto(photo);

					String pincode=resp.getString("pincode");
					Profile.getInstance().savePincode(pincode);

					String referralId=resp.getString("r_id");
					Profile.getInstance().saveReferralId(referralId);


					// wallet_amount comes from the top level of the reply, while the other amounts
					// come from details. Doubles are stored as text, so 50 is saved as "50.0".
					double walletAmount = response.getDouble("wallet_amount");

					Profile.getInstance();
					AppHelper.saveStringPref("walletAmount", ""+walletAmount);
					double addCash = resp.getDouble("add_cash");
					Profile.getInstance().saveAddCash(""+addCash);

					double referralBonus = resp.getDouble("referral_bonus");
					Profile.getInstance().saveReferralCash(""+referralBonus);

					double cashBonus = resp.getDouble("cash_bonus");
					Profile.getInstance().saveCashBonus(""+cashBonus);

					double cashWinning = resp.getDouble("cash_winning");
					Profile.getInstance().saveWinningAmount(""+cashWinning);

					String sessionId=resp.getString("session_key");
					// The session key is saved both through Profile and as the "session_id"
					// preference.
					Profile.saveSessionKey(sessionId);
					Profile.getInstance();
					AppHelper.saveStringPref("session_id", sessionId);

					// MainActivity opens only after every field was read. A missing key part-way
					// throws, keeps the values saved so far and stays on this screen.
					openMainActivity();
				}else{
					Toast.makeText(getApplicationContext(),""+msg, Toast.LENGTH_SHORT).show();
				}

			}
			catch(Exception ex){
				ex.printStackTrace();
				Toast.makeText(getApplicationContext(), "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
