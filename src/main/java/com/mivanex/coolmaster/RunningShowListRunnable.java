/*
 * UI task that starts the shared top-to-bottom fade-in on the snow image, then makes that image
 * visible.
 */
package com.mivanex.coolmaster;

import android.view.View;

class RunningShowListRunnable implements Runnable {
    final RunningApps runningApps;

    RunningShowListRunnable(RunningApps apps) {
        runningApps = apps;
    }

    @Override
    public void run() {
        runningApps.snowImage.startAnimation(runningApps.topBottomFadeInAnim);
        runningApps.snowImage.setVisibility(View.VISIBLE);
    }
}
