/*
 * Startup screen. It initialises Firebase and reads an incoming dynamic link into invite and
 * referral codes plus two flags. It creates the shared database helper once per process, then
 * hands off to SplashLauncher. The retry and turn-on views drive onClick: retry checks
 * connectivity again before starting another SplashLauncher, and turn-on opens system settings.
 * The handler is created in onCreate and cleared in onDestroy.
 */
package com.pelrorex.vijayibhawa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.pelrorex.vijayibhawa.database.DatabaseHelper;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.common.AppHelper;

import threading.SplashLauncher;

public class SplashActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it is built on the first onCreate in the process and reused by later instances.
     */
    public static DatabaseHelper dbHelper = null;
    /**
     * Created in onCreate and emptied in onDestroy, which depends on onCreate having set it.
     */
    public Handler handler;
    public boolean openReferNow = false;
    public boolean openAddCash = false;
    public LinearLayout noInternetLayout;
    /**
     * Replaced in onCreate by the stored "email" preference.
     */
    public String userEmail = "";
    public String inviteCode = "";
    public String referralCode = "";

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from any id other than retry and turn-on are ignored.
        if (id != R.id.splash_tv_retry) {
            if (id == R.id.splash_tv_turn_on) {
                // Opens the system settings screen. This class defines no onActivityResult, so the
                // request code 0 result is not acted on here.
                startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
            }
        } else {
            // "connectivity" is Context.CONNECTIVITY_SERVICE. A null active network counts as no
            // connection.
            NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                // When still offline, the no-internet layout ends up visible.
                this.noInternetLayout.setVisibility(View.INVISIBLE);
                this.noInternetLayout.setVisibility(View.VISIBLE);
            } else {
                new SplashLauncher(this).start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN, which hides the status bar. It is added both before and after
        // setContentView.
        getWindow().addFlags(1024);
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(1024);
        // The link (from the intent's data or its DYNAMIC_LINK_DATA extra) only presets the codes
        // and flags the launcher reads; a failed lookup leaves them unset and routing goes on.
        try {
            Task<PendingDynamicLinkData> linkTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
            // The listener is bound to this activity, so it is dropped if the activity stops
            // first. It runs on the main thread when the lookup finishes, which can be after
            // SplashLauncher has already started below.
            linkTask.addOnSuccessListener(this, pendingLink -> {
                Uri deepLink = pendingLink != null ? pendingLink.getLink() : null;
                if (deepLink != null) {
                    if (deepLink.getQueryParameter("invite_code") != null) {
                        this.inviteCode = deepLink.getQueryParameter("invite_code");
                    }
                    if (deepLink.getQueryParameter("referral_code") != null) {
                        this.referralCode = deepLink.getQueryParameter("referral_code");
                    }
                    // A missing parameter yields false, and so does a value of "false" or "0".
                    this.openAddCash = deepLink.getBooleanQueryParameter("isAddCash", false);
                    this.openReferNow = deepLink.getBooleanQueryParameter("isReferNow", false);
                }
            }).addOnFailureListener(this, e -> Log.w("SplashActivity", "getDynamicLink:onFailure", e));
        } catch (IllegalStateException e) {
            Log.w("SplashActivity", "getDynamicLink: Firebase is not set up", e);
        }
        this.handler = new Handler();
        Profile.getInstance().getClass();
        this.userEmail = AppHelper.getStringPref("email");
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.nointernet);
        ((TextView) findViewById(R.id.splash_tv_retry)).setOnClickListener(this);
        ((TextView) findViewById(R.id.splash_tv_turn_on)).setOnClickListener(this);
        // onUpgrade is called directly, with versions 1 to 1, on the database from
        // getReadableDatabase. This happens on each process start, not only on a version change.
        if (dbHelper == null) {
            DatabaseHelper helper = new DatabaseHelper(getApplicationContext(), "super.db", null, 1);
            helper.onUpgrade(helper.getReadableDatabase(), 1, 1);
            dbHelper = helper;
        }
        Context applicationContext = getApplicationContext();
        try {
            for (Signature signature : applicationContext.getPackageManager().getPackageInfo("com.pelrorex.vijayibhawa", 64).signatures) {
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                Base64.encodeToString(instance.digest(), 0);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        // Startup goes ahead without a connectivity check. Only the retry path in onClick checks
        // the network before starting another SplashLauncher.
        new SplashLauncher(this).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing posted to this
        // handler runs after the activity is destroyed.
        this.handler.removeCallbacksAndMessages((Object) null);
    }
}
