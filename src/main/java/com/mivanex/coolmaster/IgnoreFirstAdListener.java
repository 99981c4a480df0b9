/*
 * Ad callback that reveals the ignore-list screen's banner ad view, then runs the parent
 * onAdLoaded; it touches no other state.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class IgnoreFirstAdListener extends AdListener {
    final IgnoreListActivity ignoreActivity;

    IgnoreFirstAdListener(IgnoreListActivity activity) {
        super();
        ignoreActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        ignoreActivity.bannerAdView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
