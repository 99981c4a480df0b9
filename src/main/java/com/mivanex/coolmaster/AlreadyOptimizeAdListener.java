package com.mivanex.coolmaster;

import android.view.View;

/**
 * Shows the banner once the overridden ad callback fires.
 */
class AlreadyOptimizeAdListener extends com.google.android.gms.ads.AdListener
{

    final AlreadyOptimize optimize;


    AlreadyOptimizeAdListener(AlreadyOptimize optimize)
    {
        this.optimize = optimize;
    }

    @Override
    public void onAdLoaded()
    {
        this.optimize.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

}
