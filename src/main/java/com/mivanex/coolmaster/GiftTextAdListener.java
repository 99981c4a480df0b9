package com.mivanex.coolmaster;

/**
 * Reveals giftTextView when the ad callback a() fires.
 */
class GiftTextAdListener extends com.google.android.gms.ads.a_2
{

    final GiftActivity giftActivity;

    GiftTextAdListener(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    public void a()
    {
        super.a();
        giftActivity.giftTextView.setVisibility(0);
    }
}
