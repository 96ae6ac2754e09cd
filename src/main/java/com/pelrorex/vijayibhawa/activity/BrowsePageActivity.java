/*
 * Opens a web page whose title and URL come from launch extras, in a WebView with JavaScript on
 * and a BrowsePageJsInterface object exposed to page scripts as "Android".
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.vijayibhawa.R;

import app.listeners.BrowseWebViewClient;
import app.listeners.BrowsePageJsInterface;

public class BrowsePageActivity extends BaseActivity {
    /**
     * The Page webview.
     */
    public WebView pageWebView;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_browse_webpage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_new_24);
        String pageTitle = getIntent().getStringExtra("title");
        String pageUrl = getIntent().getStringExtra("url");

        TextView title = findViewById(R.id.toolbarTitleTv);
        // The "" prefix shows a missing title extra as the text "null" rather than passing null.
        title.setText("" + pageTitle);

        pageWebView = findViewById(R.id.pointing_system_webview);


        pageWebView.setWebViewClient(new BrowseWebViewClient(this));
        WebSettings webSettings = pageWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        pageWebView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach this object under the name "Android", so the page and this name must
        // match.
        pageWebView.addJavascriptInterface(new BrowsePageJsInterface(this), "Android");
        pageWebView.loadUrl(pageUrl);


    }
}
