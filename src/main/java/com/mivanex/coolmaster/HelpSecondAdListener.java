/*
 * Ad callback that shows the help screen's large ad view after the parent onAdLoaded has run.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpSecondAdListener extends AdListener {
    final Help helpActivity;

    HelpSecondAdListener(Help help) {
        super();
        helpActivity = help;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        helpActivity.largeAdView.setVisibility(View.VISIBLE);
    }
}
