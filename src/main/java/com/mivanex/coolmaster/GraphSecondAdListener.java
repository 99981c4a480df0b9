/*
 * Ad callback that makes the graph screen's medium ad view visible after the parent listener's
 * onAdLoaded has run.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GraphSecondAdListener extends AdListener {
    final GraphActivity graphActivity;

    GraphSecondAdListener(GraphActivity activity) {
        super();
        graphActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        graphActivity.mediumAdView.setVisibility(View.VISIBLE);
    }
}
