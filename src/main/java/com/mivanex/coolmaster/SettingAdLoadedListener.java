package com.mivanex.coolmaster;

import android.view.View;

/**
 * Shows the settings native ad after the base callback runs.
 */
class SettingAdLoadedListener extends com.google.android.gms.ads.AdListener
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
