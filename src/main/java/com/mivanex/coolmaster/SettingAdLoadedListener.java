/*
 * Reveals the settings screen's native ad view once that ad has loaded, after the base listener's
 * handler has run.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingAdLoadedListener extends AdListener
{

    final SettingActivity activity;


    SettingAdLoadedListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        this.activity.nativeAd.setVisibility(View.VISIBLE);
    }

}
