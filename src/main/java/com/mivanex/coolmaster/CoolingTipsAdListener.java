package com.mivanex.coolmaster;

import android.view.View;

/**
 * Makes the medium native ad visible when an ad has loaded.
 */
class CoolingTipsAdListener extends com.google.android.gms.ads.AdListener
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
