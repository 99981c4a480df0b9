/*
 * Ad listener that makes the activity's large native ad view visible only after its ad has
 * finished loading.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BottomAdListener extends AdListener {	
	final CoolingTips activity;
	
	BottomAdListener(CoolingTips coolingTips) {
		activity = coolingTips;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.nativeLargeAd.setVisibility(View.VISIBLE);
	}
}
