package com.mivanex.coolmaster;

/**
 * Reveals the large native ad when the ad callback a() fires.
 */
class GiftTextAdListener extends com.google.android.gms.ads.AdListener
{

    final GiftActivity giftActivity;

    GiftTextAdListener(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    public void a()
    {
        super.a();
        giftActivity.nativeLargeAd.setVisibility(0);
    }
}
