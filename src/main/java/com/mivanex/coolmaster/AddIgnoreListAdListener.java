package com.mivanex.coolmaster;

/**
 * Shows the banner ad view once the ad callback a() fires; 0 is View.VISIBLE.
 */
class AddIgnoreListAdListener extends com.google.android.gms.ads.AdListener
{
    final AddIgnoreListActivity addIgnoreActivity;

    AddIgnoreListAdListener(AddIgnoreListActivity addignorelistactivity)
    {
        addIgnoreActivity = addignorelistactivity;
    }

    public void a()
    {
        addIgnoreActivity.bannerAd.setVisibility(0);
        super.a();
    }
}
