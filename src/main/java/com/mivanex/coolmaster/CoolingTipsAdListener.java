package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes the medium native ad visible when an ad has loaded.
 */
class CoolingTipsAdListener extends AdListener
{

    final CoolingTips coolingTips;

    CoolingTipsAdListener(CoolingTips activity)
    {
        coolingTips = activity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        coolingTips.nativeMediumAd.setVisibility(View.VISIBLE);
    }
}
