package com.mivanex.coolmaster;

import com.google.android.gms.ads.AdListener;

class GiftRewardAdListener extends AdListener
{

    final GiftActivity giftActivity;

    GiftRewardAdListener(GiftActivity activity)
    {
        giftActivity = activity;
    }

    /**
     * interstitialAd is checked for null and for isLoaded() before show() is called on it.
     */
    public void onAdLoaded()
    {
        super.onAdLoaded();
        if (giftActivity.interstitialAd != null && giftActivity.interstitialAd.isLoaded())
        {
            giftActivity.interstitialAd.show();
        }
    }
}
