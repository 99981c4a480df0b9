/*
 * Ad callback that reveals the graph screen's large ad view once its ad has loaded; nothing here
 * hides it again.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GraphFirstAdListener extends AdListener {
    final GraphActivity graphActivity;

    GraphFirstAdListener(GraphActivity activity) {
        super();
        graphActivity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        graphActivity.largeAdView.setVisibility(View.VISIBLE);
    }
}
