/*
 * UI task that cancels any animation on the tick layout, then attaches and starts the shared
 * grow-from-middle animation and shows the layout.
 */
package com.mivanex.coolmaster;

import android.view.View;

class RunningShowRunnable implements Runnable {
    final RunningApps runningApps;

    RunningShowRunnable(RunningApps apps) {
        runningApps = apps;
    }

    @Override
    public void run() {
        runningApps.tickLayout.clearAnimation();
        runningApps.tickLayout.setAnimation(runningApps.growFromMiddleAnim);
        runningApps.tickLayout.startAnimation(runningApps.growFromMiddleAnim);
        runningApps.tickLayout.setVisibility(View.VISIBLE);
    }
}
