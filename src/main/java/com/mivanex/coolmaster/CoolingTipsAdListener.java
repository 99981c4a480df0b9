package com.mivanex.coolmaster;

/**
 * Makes the medium native ad visible when the ad callback a() fires.
 */
class CoolingTipsAdListener extends com.google.android.gms.ads.AdListener
{

    final CoolingTips coolingTips;

    CoolingTipsAdListener(CoolingTips coolingTips1)
    {
        coolingTips = coolingTips1;
    }

    public void a()
    {
        super.a();
        coolingTips.nativeMediumAd.setVisibility(0);
    }
}
