package com.pelrorex.vijayibhawa.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.pelrorex.vijayibhawa.models.Profile;
import com.vijayibhawa.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ka.i_2;

import kb.c_2;
import kb.d_2;

import lb.g_2;
import lb.h_2;

import app.common.AppHelper;

import database.DatabaseHelper;

import threading.SplashLauncher;

public class SplashActivity extends Activity implements View.OnClickListener {
    public static DatabaseHelper dbHelper = null;
    public Handler handler;
    public boolean isLoaded = false;
    public boolean isRetrying = false;
    public LinearLayout noInternetLayout;
    public String userEmail = "";
    public String fallbackText = "";
    public String fallbackCode = "";

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.splash_tv_retry) {
            if (id == R.id.splash_tv_turn_on) {
                startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
            }
        } else {
            NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                this.noInternetLayout.setVisibility(4);
                this.noInternetLayout.setVisibility(0);
            } else {
                new SplashLauncher(this).start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(1024);
        i_2.h(this);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(1024);
        c_2 dynamicLinks = c_2.a();
        Intent intent = getIntent();
        h_2 dynamicLinksImpl = (h_2) dynamicLinks;
        Task linkTask = dynamicLinksImpl.a.doWrite(new g_2(dynamicLinksImpl.b, intent != null ? intent.getDataString() : null));
        d_2 pendingLink = null;
        if (intent != null) {
            byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
            lb.a_2 linkData = (lb.a_2) (byteArrayExtra == null ? null : AppHelper.parcelFromBytes(byteArrayExtra, lb.a_2.CREATOR));
            if (linkData != null) {
                pendingLink = new d_2(linkData);
            }
            if (pendingLink != null) {
                linkTask = Tasks.forResult(pendingLink);
            }
        }
        linkTask.addOnSuccessListener(this, new k9.a_2(this, 19)).addOnFailureListener(this, new v8.b_2(this, 22));
        this.handler = new Handler();
        Profile.getInstance().getClass();
        this.userEmail = AppHelper.getStringPref("email");
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.noInternetLayout = (LinearLayout) findViewById(R.id.nointernet);
        ((TextView) findViewById(R.id.splash_tv_retry)).setOnClickListener(this);
        ((TextView) findViewById(R.id.splash_tv_turn_on)).setOnClickListener(this);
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
        new SplashLauncher(this).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages((Object) null);
    }
}
