package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Slides the stars image in from the left and makes it visible once posted.
 */
class GiftEntranceRunnable
    implements Runnable
{

    final GiftActivity giftActivity;

    GiftEntranceRunnable(GiftActivity activity)
    {
        giftActivity = activity;
    }

    public void run()
    {
        giftActivity.animation = AnimationUtils.loadAnimation(giftActivity, R.anim.push_left_in);
        giftActivity.starsImage.startAnimation(giftActivity.animation);
        giftActivity.starsImage.setVisibility(View.VISIBLE);
    }
}
