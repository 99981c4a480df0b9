package com.mivanex.coolmaster;

/**
 * Reveals overlayView when the ad callback a() fires.
 */
class GiftOverlayAdListener extends com.google.android.gms.ads.a_2
{

    final GiftActivity giftActivity;

    GiftOverlayAdListener(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    public void a()
    {
        giftActivity.overlayView.setVisibility(0);
        super.a();
    }
}
