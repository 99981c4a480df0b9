/*
 * Runs once at process start, before any activity. It initializes the mobile ads SDK and loads the
 * Roboto typefaces into static fields that screens apply to their text views. It also keeps the
 * application context in appContext and sets up an analytics tracker with exception reporting,
 * advertising ID collection and automatic activity tracking.
 */
package com.mivanex.coolmaster;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class App extends Application {

    private Tracker mTracker;
    private GoogleAnalytics analytics;

    public static Context appContext;
    public static Typeface fontBold,fontLight,fontRegular;

    @Override
    public void onCreate() {

        super.onCreate();
        try {

            // A missing app_id string is only printed, so startup continues without ads
            // initialized.
            MobileAds.initialize(this, getResources().getString(R.string.app_id));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Loaded once here and shared; activities read these statics, so they are set before any
        // screen is created.
        fontBold = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Bold.ttf");
        fontLight = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");
        fontRegular = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");

        appContext = this;

        analytics = GoogleAnalytics.getInstance(this);
        mTracker = analytics.newTracker("UA-XXXXXXXX-X");
        mTracker.enableExceptionReporting(true);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.enableAutoActivityTracking(true);

        // Preload the AsyncTask class
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }

    }
}
