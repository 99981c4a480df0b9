/*
 * UI task that makes the home screen's scan layout visible, without any animation.
 */
package com.mivanex.coolmaster;

import android.view.View;

class HomeShowListRunnable implements Runnable {
    final HomeScreen homeScreen;

    HomeShowListRunnable(HomeScreen screen) {
        homeScreen = screen;
    }

    @Override
    public void run() {
        homeScreen.scanLayout.setVisibility(View.VISIBLE);
    }
}
