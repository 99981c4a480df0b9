/*
 * Reveals the settings screen's banner ad view once its ad has loaded; before that, the view keeps
 * its existing visibility.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingAdListener extends AdListener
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
