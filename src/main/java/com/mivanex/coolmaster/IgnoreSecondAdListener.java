/*
 * Ad callback for the ignore-list screen that shows its interstitial as soon as an ad loads, and
 * skips it when the interstitial is null or not yet loaded.
 */
package com.mivanex.coolmaster;

import com.google.android.gms.ads.AdListener;

class IgnoreSecondAdListener extends AdListener {
    final IgnoreListActivity ignoreActivity;

    IgnoreSecondAdListener(IgnoreListActivity activity) {
        super();
        ignoreActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (ignoreActivity.interstitialAd != null && ignoreActivity.interstitialAd.isLoaded()) {
            ignoreActivity.interstitialAd.show();
        }

    }
}
