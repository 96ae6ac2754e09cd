package com.pelrorex.vijayibhawa.models;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;

/**
 * JavaScript bridge added to TestActivity's WebView under the name "Android". It holds the screen
 * that does the work for the page: finding the apps that handle a payment link, their labels,
 * opening a link in one of them, and allowing or blocking Back.
 */
public class CFWebIntentJSInterface {
    public final CFWebIntentInterface host;

    public CFWebIntentJSInterface(CFWebIntentInterface host) {
        this.host = host;
    }

    /** What the hosting screen provides to the page. */
    public interface CFWebIntentInterface {
        ArrayList findHandlingApps(String uriString);

        void setBackEnabled(Boolean backEnabled);

        String getAppLabel(ApplicationInfo app);

        void openIntentUrl(String pkg, String url);
    }
}
