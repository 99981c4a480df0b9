/*
 * Plays the splash grow animation on the fan image and then makes the image visible.
 */
package com.mivanex.coolmaster;

import android.view.View;

class SplashGrowRunnable implements Runnable {

    final SplashActivity activity;


    SplashGrowRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.fanImage.setAnimation(this.activity.growAnim);
        this.activity.fanImage.startAnimation(this.activity.growAnim);
        this.activity.fanImage.setVisibility(View.VISIBLE);
    }

}
