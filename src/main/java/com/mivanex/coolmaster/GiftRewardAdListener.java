package com.mivanex.coolmaster;

class GiftRewardAdListener extends com.google.android.gms.ads.AdListener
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
