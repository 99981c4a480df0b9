/*
 * Ad callback that makes the home screen's banner visible before calling the parent onAdLoaded
 * implementation.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
    final HomeScreen homeScreen;

    HomeAdListener(HomeScreen screen) {
        super();
        homeScreen = screen;
    }

    @Override
    public void onAdLoaded() {
        homeScreen.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
