package com.pelrorex.vijayibhawa.activity;

import android.app.Application;
import android.content.Context;

public class AppsflyerBasicApp extends Application {
    /** The application context, kept for the preference helpers (AppHelper). */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
