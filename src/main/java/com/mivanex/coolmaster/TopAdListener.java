/*
 * Ad listener that makes the activity's banner ad view visible once its ad has loaded.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class TopAdListener extends AdListener {
	final CoolingTips activity;

	TopAdListener(CoolingTips coolingTips) {
		activity = coolingTips;
	}

	@Override
	public void onAdLoaded() {
		activity.bannerAd.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
