package com.mivanex.coolmaster;

import android.view.View;

/**
 * Shows the first banner once the overridden ad callback fires.
 */
class AdsVisibleAdListener extends com.google.android.gms.ads.AdListener
{

    final RunningApps apps;


    AdsVisibleAdListener(RunningApps apps)
    {
        this.apps = apps;
    }

    @Override
    public void onAdLoaded()
    {
        apps.ads1.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

}
