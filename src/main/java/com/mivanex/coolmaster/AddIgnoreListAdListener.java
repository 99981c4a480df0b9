package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner ad view once an ad has loaded.
 */
class AddIgnoreListAdListener extends AdListener
{
    final AddIgnoreListActivity addIgnoreActivity;

    AddIgnoreListAdListener(AddIgnoreListActivity activity)
    {
        addIgnoreActivity = activity;
    }

    public void onAdLoaded()
    {
        addIgnoreActivity.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
