package com.mivanex.coolmaster;

import android.view.View;

/**
 * Shows the banner ad view once an ad has loaded.
 */
class AddIgnoreListAdListener extends com.google.android.gms.ads.AdListener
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
