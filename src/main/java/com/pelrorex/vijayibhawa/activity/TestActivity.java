/*
 * Hosts a JavaScript-enabled WebView that exposes this activity to page scripts under the name
 * "Android" through CFWebIntentJSInterface. Through that interface the page can list the apps that
 * handle a URI, read app labels, open a URL in one chosen package, and turn the back button off.
 * When the opened app returns, the page's window.showVerifyUI() is called.
 */
package com.pelrorex.vijayibhawa.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TestActivityValueCallback;

import com.pelrorex.vijayibhawa.models.CFWebIntentJSInterface;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity implements CFWebIntentJSInterface.CFWebIntentInterface {

    public static final int DEFAULT_VALUE = 0;
    /**
     * When false, onBackPressed ignores the back press. The page switches it through
     * setBackEnabled.
     */
    public boolean backEnabled = true;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        webView = findViewById(R.id.yourWebView);

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Add the JavaScript interface
        CFWebIntentJSInterface cfwijsi = new CFWebIntentJSInterface(this);
        // Page scripts reach the interface object as window.Android. It calls back into this
        // activity's interface methods.
        webView.addJavascriptInterface(cfwijsi, "Android");
    }

    @Override
    public final ArrayList findHandlingApps(String uriString) {
        ArrayList handlingApps = new ArrayList<>();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uriString));

        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, DEFAULT_VALUE);
        if (resolveInfoList != null) {
            handlingApps = new ArrayList<>(resolveInfoList);
        }

        return handlingApps;
    }

    @Override
    public final void setBackEnabled(Boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    @Override
    public final String getAppLabel(ApplicationInfo app) {
        PackageManager packageManager = getPackageManager();
        return String.valueOf(packageManager.getApplicationLabel(app));
    }

    @Override
    public final void openIntentUrl(String pkg, String url) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        runOnUiThread(() -> {
            // The chosen app handles the payment link; its result comes back as 9901.
            i.setPackage(pkg);
            startActivityForResult(i, 9901);
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request 9901, whatever its resultCode, prompts the page to show its
        // verification UI.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9901) {
            webView.evaluateJavascript("window.showVerifyUI()", new TestActivityValueCallback());
        }
    }

    @Override
    public final void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }
}
