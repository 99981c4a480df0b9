/*
 * When the splash animation ends, starts the frame animation in the welcome image's background. It
 * then posts SplashDelayedStartRunnable to the activity's handler, which opens the next screen
 * 1800 ms later.
 */
package com.mivanex.coolmaster;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

class SplashEndListener implements Animation.AnimationListener {

    final SplashActivity activity;

    SplashEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The cast throws ClassCastException if the background is not an AnimationDrawable.
        final AnimationDrawable welcomeDrawable = (AnimationDrawable) this.activity.welcomeImage
                .getBackground();
        welcomeDrawable.setVisible(false, true);
        welcomeDrawable.start();

        this.activity.handler.postDelayed(new SplashDelayedStartRunnable(this),
                1800);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {

    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

}
