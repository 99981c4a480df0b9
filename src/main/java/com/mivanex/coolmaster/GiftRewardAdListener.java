package com.mivanex.coolmaster;

class GiftRewardAdListener extends com.google.android.gms.ads.AdListener
{

    final GiftActivity giftActivity;

    GiftRewardAdListener(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    /**
     * interstitialAd is checked for null and for a() before b() is called on it.
     */
    public void a()
    {
        super.a();
        if (giftActivity.interstitialAd != null && giftActivity.interstitialAd.a())
        {
            giftActivity.interstitialAd.b();
        }
    }
}
