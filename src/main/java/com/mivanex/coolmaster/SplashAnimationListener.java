/*
 * Chains the splash animations. When the fan image's current animation ends, the rotate animation
 * is started on it; start and repeat events are ignored.
 */
package com.mivanex.coolmaster;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    final SplashActivity activity;


    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Clearing first detaches the finished animation so that the rotate animation fully
        // replaces it.
        this.activity.fanImage.clearAnimation();
        this.activity.fanImage.setAnimation(this.activity.rotateAnim);
        this.activity.fanImage.startAnimation(this.activity.rotateAnim);
    }


    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationStart(final Animation animation) {

    }

}
