/*
 * UI task that stops the fan image's current animation, starts the shared down-from-middle
 * animation and sets the view to GONE in the same step.
 */
package com.mivanex.coolmaster;

import android.view.View;

class RunningHideRunnable implements Runnable {
    final RunningApps runningApps;

    RunningHideRunnable(RunningApps apps) {
        runningApps = apps;
    }

    @Override
    public void run() {
        runningApps.fanImage.clearAnimation();
        runningApps.fanImage.setAnimation(runningApps.downFromMiddleAnim);
        runningApps.fanImage.startAnimation(runningApps.downFromMiddleAnim);
        runningApps.fanImage.setVisibility(View.GONE);
    }
}
