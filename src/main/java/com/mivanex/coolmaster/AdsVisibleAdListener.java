/*
 * Makes the running-apps screen's ad view visible once its ad has loaded, so the slot stays hidden
 * until then.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdsVisibleAdListener extends AdListener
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
