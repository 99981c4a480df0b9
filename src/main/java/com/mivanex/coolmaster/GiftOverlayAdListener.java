package com.mivanex.coolmaster;

/**
 * Reveals the banner when the ad callback a() fires.
 */
class GiftOverlayAdListener extends com.google.android.gms.ads.AdListener
{

    final GiftActivity giftActivity;

    GiftOverlayAdListener(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    public void a()
    {
        giftActivity.bannerAd.setVisibility(0);
        super.a();
    }
}
