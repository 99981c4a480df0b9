/*
 * When the tips animation ends, posts three tasks to the tips handler, each given this listener,
 * to run 100, 2200 and 3200 ms after that point. Start and repeat events are ignored.
 */
package com.mivanex.coolmaster;

import android.view.animation.Animation;

class TipsAnimationListener implements Animation.AnimationListener {

    final CoolingTips tips;

    TipsAnimationListener(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.tips.handler.postDelayed(new TickRotateTask(this), 100);
        this.tips.handler.postDelayed(new HideDownTask(this), 2200);

        this.tips.handler.postDelayed(new FadeInTask(this), 3200);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
