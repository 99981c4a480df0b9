/*
 * Ad callback that makes the running-apps screen's banner visible before delegating to the parent
 * onAdLoaded.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class RunningAdListener extends AdListener {
    final RunningApps runningApps;

    RunningAdListener(RunningApps apps) {
        super();
        runningApps = apps;
    }

    @Override
    public void onAdLoaded() {
        runningApps.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
