package com.mivanex.coolmaster;

class GiftRewardAdListener extends com.google.android.gms.ads.a_2
{

    final GiftActivity giftActivity;

    GiftRewardAdListener(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    /**
     * rewardAd is checked for null and for a() before b() is called on it.
     */
    public void a()
    {
        super.a();
        if (giftActivity.rewardAd != null && giftActivity.rewardAd.a())
        {
            giftActivity.rewardAd.b();
        }
    }
}
