/*
 * Listens for interstitial ad events and, as soon as an ad finishes loading, shows the
 * interstitial held by the running-apps screen.
 */
package com.mivanex.coolmaster;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener
{

    final RunningApps apps;


    AdCloseListener(RunningApps apps)
    {
        this.apps = apps;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        // Nothing is shown when the screen has no interstitial object or the object reports it is
        // not loaded.
        if ((apps.interstitialAd != null)
                && apps.interstitialAd.isLoaded())
        {
            apps.interstitialAd.show();
        }
    }

}
