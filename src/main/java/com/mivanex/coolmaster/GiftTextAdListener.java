package com.mivanex.coolmaster;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Reveals the large native ad when an ad has loaded.
 */
class GiftTextAdListener extends AdListener
{

    final GiftActivity giftActivity;

    GiftTextAdListener(GiftActivity activity)
    {
        giftActivity = activity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        giftActivity.nativeLargeAd.setVisibility(View.VISIBLE);
    }
}
