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

import auth.SignInHolder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.d1_2;
import com.google.android.gms.common.api.internal.p0_2;
import com.google.android.gms.common.api.m_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.recaptcha.internal.a_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelrorex.vijayibhawa.models.Profile;
import com.pelrorex.vijayibhawa.modificationActivity.ForgotPasswordActivity;
import com.vijayibhawa.R;

import compat.ColorCompat;

import core.AppContextHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners.LoginTextWatcher;
import app.listeners.ResultCallbackListener;

import messaging.FailureDeliveryTask;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONObject;

import prefs.PreferenceStore;

import results.SignInResult;

import signin.SignInHandler;

import ui.PagingScrollListener;
import ui.SignInClient;

import validation.OptionsValidator;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener,ResponseListener{

	public Button loginButton;
	public String username = "";
	public String password = "";
	public String loginBy = "";
	public Drawable loginButtonBackground;
	public String fcmToken;
	public EditText userNameInput;
	public EditText passwordInput;
	public boolean isPasswordVisible;
	public Intent intent;

	public p0_2 googleApiClient;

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

		final ApiHelper task = new ApiHelper(this, "login.php", 0, params,true, LoginActivity.this);
		task.execute();

	}

	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);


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
		o0.b_2.g(loginButtonBackground, ColorCompat.getColor(getResources(), R.color.grey, null));
		loginButton.setEnabled(false);
		loginButton.setBackground(loginButtonBackground);











		final LinearLayout googleButton=(LinearLayout)findViewById(R.id.login_btn_google);
		googleButton.setOnClickListener(this);
		final ImageView fbButton =(ImageView) findViewById(R.id.button_facebook);

		fbButton.setOnClickListener(this);



		if(intent.hasExtra("value")){
			if(intent.getStringExtra("value").equalsIgnoreCase("Login with Mobile Number")){
				userNameInput.setHint("Mobile Number");
				userNameInput.setFilters(new InputFilter []{ new InputFilter.LengthFilter(10) });
				userNameInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else{
				userNameInput.setHint("Email id");
				userNameInput.setFilters(new InputFilter []{ new InputFilter.LengthFilter(30) });
				userNameInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			}
		}

		final ImageButton passwordStatusButton=(ImageButton)findViewById(R.id.login_btn_password_status);
		passwordStatusButton.setOnClickListener(this);
		googleButton.setOnClickListener(this);
		if(googleApiClient!=null){
			googleApiClient.e();
		}

		// Default sign-in options with one additional scope
		final GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
		OptionsValidator.checkNotNull(defaultOptions);
		final HashSet scopes = new HashSet<>(defaultOptions.b);
		final HashMap extensions = GoogleSignInOptions.k(defaultOptions.q);
		scopes.add(GoogleSignInOptions.t);
		if (scopes.contains(GoogleSignInOptions.w)) {
			final Scope redundantScope = GoogleSignInOptions.v;
			if (scopes.contains(redundantScope)) {
				scopes.remove(redundantScope);
			}
		}
		if (defaultOptions.d && (defaultOptions.c == null || !scopes.isEmpty())) {
			scopes.add(GoogleSignInOptions.u);
		}
		final GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaultOptions.c,
				defaultOptions.d, defaultOptions.e, defaultOptions.f, defaultOptions.i, defaultOptions.p,
				extensions, defaultOptions.r);

		final m_2 clientBuilder = new m_2(this);
		clientBuilder.a(SignInHolder.api, gso);
		googleApiClient = clientBuilder.b();




		passwordInput.addTextChangedListener(new LoginTextWatcher(this, 0));
		userNameInput.addTextChangedListener(new LoginTextWatcher(this, 1));

		// Fetch the FCM registration token
		FirebaseMessaging messaging;
		synchronized (FirebaseMessaging.class) {
			messaging = FirebaseMessaging.getInstance(AppContextHolder.getInstance());
		}
		final TaskCompletionSource<String> tokenSource = new TaskCompletionSource<>();
		messaging.f.execute(new FailureDeliveryTask(9, messaging, tokenSource));
		tokenSource.getTask().addOnCompleteListener(
				new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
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
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(in);
		finish();
	}


	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {

				openMainActivity();

			}
		}
		else if (requestCode == 9001) {
			final SignInResult result = SignInHandler.getResultFromIntent(data);

			if (result.status.i()) {
				String gPlusEmail = "";
				String mName = "";
				String profilePicUrl="";
				try {
					//getting the account object
					GoogleSignInAccount acct = result.account;

					gPlusEmail = acct.d;
					mName = acct.e;
					profilePicUrl=acct.f.toString();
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

		switch (view.getId()) {
			case R.id.login_btn_google:
				final Intent signInIntent = PagingScrollListener.createSignInIntent(googleApiClient.f,
						((SignInClient) googleApiClient.i(SignInHolder.clientKey)).signInOptions);

				startActivityForResult(signInIntent, 9001);
				break;

			case R.id.ll_regiter_now:
				i = new Intent(this, RegisterActivity.class);
				startActivityForResult(i, 1);
				break;
			case R.id.login_btn_login:
				username = a_2.h(userNameInput);
				password = a_2.h(passwordInput);

				if (username.length() < 1 ) {
					Toast.makeText(getApplicationContext(),getString(R.string.error_username), Toast.LENGTH_SHORT).show();
					return;
				}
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
				passwordInput.setSelection(passwordInput.getText().length());
				break;

			case R.id.login_tv_forgetpassword:
				i = new Intent(this, ForgotPasswordActivity.class);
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

		d1_2 connection = googleApiClient.d;
		if(connection!=null) {
			if (connection.i()) {
				PagingScrollListener.signOut(googleApiClient, googleApiClient.f, false)
						.setResultCallback(new ResultCallbackListener(1));

			}
		}
	}

	@Override
	public final void onResponse(JSONObject response, int actionCode) {
		if(actionCode==0){
			try{
				String phone="";
				Intent i =null;
				String status=response.getString("status");
				String msg=response.getString("msg");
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
					PreferenceStore.putString("isTeamNameEditable", isTeamNameEditable);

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
					PreferenceStore.putString("country", country);


					String photo=resp.getString("photo");
					Profile.getInstance().savePhoto(photo);

					String pincode=resp.getString("pincode");
					Profile.getInstance().savePincode(pincode);

					String referralId=resp.getString("r_id");
					Profile.getInstance().saveReferralId(referralId);


					double walletAmount = response.getDouble("wallet_amount");

					Profile.getInstance();
					PreferenceStore.putString("walletAmount", ""+walletAmount);
					double addCash = resp.getDouble("add_cash");
					Profile.getInstance().saveAddCash(""+addCash);

					double referralBonus = resp.getDouble("referral_bonus");
					Profile.getInstance().saveReferralCash(""+referralBonus);

					double cashBonus = resp.getDouble("cash_bonus");
					Profile.getInstance().saveCashBonus(""+cashBonus);

					double cashWinning = resp.getDouble("cash_winning");
					Profile.getInstance().saveWinningAmount(""+cashWinning);

					String sessionId=resp.getString("session_key");
					Profile.saveSessionKey(sessionId);
					Profile.getInstance();
					PreferenceStore.putString("session_id", sessionId);

					openMainActivity();
				}else{
					Toast.makeText(getApplicationContext(),""+msg, Toast.LENGTH_SHORT).show();
				}

			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
}
