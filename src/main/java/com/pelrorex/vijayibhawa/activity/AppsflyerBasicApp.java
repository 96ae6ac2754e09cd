package com.pelrorex.vijayibhawa.activity;

import android.app.Application;

public class AppsflyerBasicApp extends Application {
}
