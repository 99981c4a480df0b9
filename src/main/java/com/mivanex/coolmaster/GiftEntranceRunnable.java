package com.mivanex.coolmaster;

import android.view.animation.AnimationUtils;

/**
 * Slides entranceView in from the left and makes it visible once posted.
 */
class GiftEntranceRunnable
    implements Runnable
{

    final GiftActivity giftActivity;

    GiftEntranceRunnable(GiftActivity giftactivity)
    {
        giftActivity = giftactivity;
    }

    public void run()
    {
        giftActivity.entranceAnim = AnimationUtils.loadAnimation(giftActivity, R.anim.push_left_in);
        giftActivity.entranceView.startAnimation(giftActivity.entranceAnim);
        giftActivity.entranceView.setVisibility(0);
    }
}
