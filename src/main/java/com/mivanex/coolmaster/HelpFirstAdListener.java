/*
 * Ad callback that makes the help screen's banner visible before delegating to the parent
 * listener's onAdLoaded.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpFirstAdListener extends AdListener {
    final Help helpActivity;

    HelpFirstAdListener(Help help) {
        super();
        helpActivity = help;
    }

    @Override
    public void onAdLoaded() {
        helpActivity.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
