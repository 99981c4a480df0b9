package com.mivanex.coolmaster;

import android.view.View;

/**
 * Reveals the banner when an ad has loaded.
 */
class GiftOverlayAdListener extends com.google.android.gms.ads.AdListener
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
