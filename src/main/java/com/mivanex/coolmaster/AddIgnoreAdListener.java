/*
 * Ad callback for the add-ignore screen: when an ad finishes loading, it shows the activity's
 * interstitial, but only if that interstitial exists and reports itself loaded.
 */
package com.mivanex.coolmaster;

import com.google.android.gms.ads.AdListener;

class AddIgnoreAdListener extends AdListener {
    final AddIgnoreListActivity addIgnoreActivity;

    AddIgnoreAdListener(AddIgnoreListActivity activity) {
        super();
        addIgnoreActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (addIgnoreActivity.interstitialAd != null && addIgnoreActivity.interstitialAd.isLoaded()) {
            addIgnoreActivity.interstitialAd.show();
        }

    }
}
