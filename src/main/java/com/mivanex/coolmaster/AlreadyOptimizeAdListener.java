/*
 * Reveals the already-optimized screen's banner ad view once its ad has loaded; until then the
 * view keeps whatever visibility it had.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AlreadyOptimizeAdListener extends AdListener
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
