/*
 * Ads listener tied to one GiftActivity. On load it makes that activity's bannerAd visible, then
 * runs the default onAdLoaded handling.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the banner when an ad has loaded.
 */
class GiftOverlayAdListener extends AdListener
{

    final GiftActivity giftActivity;

    GiftOverlayAdListener(GiftActivity activity)
    {
        giftActivity = activity;
    }

    public void onAdLoaded()
    {
        giftActivity.bannerAd.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
