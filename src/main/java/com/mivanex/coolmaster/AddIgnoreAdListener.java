package com.mivanex.coolmaster;

import com.google.android.gms.ads.AdListener;

/**
 * When its callback fires, shows the interstitial, but only if one exists and its own check
 * passes.
 */
class AddIgnoreAdListener extends AdListener {
    final AddIgnoreListActivity addIgnoreActivity;

    AddIgnoreAdListener(AddIgnoreListActivity activity) {
        super();
        addIgnoreActivity = activity;
    }

    @Override
    public void a() {
        super.a();
        if (addIgnoreActivity.interstitialAd != null && addIgnoreActivity.interstitialAd.a()) {
            addIgnoreActivity.interstitialAd.b();
        }

    }
}
