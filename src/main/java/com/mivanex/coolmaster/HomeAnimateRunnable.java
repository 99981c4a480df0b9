/*
 * UI task that loads the postoup animation through the home screen's application context, makes
 * the scan text visible and starts the animation on it. A new animation is loaded on every run.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class HomeAnimateRunnable implements Runnable {
    final HomeScreen homeScreen;

    HomeAnimateRunnable(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public void run() {
        Animation animation = AnimationUtils.loadAnimation(homeScreen.appContext, R.anim.postoup);
        homeScreen.scanTextView.setVisibility(View.VISIBLE);
        homeScreen.scanTextView.startAnimation(animation);
    }
}
