/*
 * Ad callback that shows the help screen's medium ad view once its ad has loaded, after the parent
 * callback has run.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HelpThirdAdListener extends AdListener {
    final Help helpActivity;

    HelpThirdAdListener(Help help) {
        super();
        helpActivity = help;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        helpActivity.mediumAdView.setVisibility(View.VISIBLE);
    }
}
