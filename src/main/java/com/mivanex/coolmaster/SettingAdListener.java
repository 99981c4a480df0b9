package com.mivanex.coolmaster;

import android.view.View;

/**
 * Shows the settings banner once the overridden ad callback fires.
 */
class SettingAdListener extends com.google.android.gms.ads.AdListener
{

    final SettingActivity activity;


    SettingAdListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        this.activity.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

}
