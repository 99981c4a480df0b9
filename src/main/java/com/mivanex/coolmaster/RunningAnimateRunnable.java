/*
 * UI task that clears any current animation on the tick image, then attaches and restarts the
 * shared shake animation on it.
 */
package com.mivanex.coolmaster;

class RunningAnimateRunnable implements Runnable {
    final RunningApps runningApps;

    RunningAnimateRunnable(RunningApps apps) {
        runningApps = apps;
    }

    @Override
    public void run() {
        runningApps.tickImage.clearAnimation();
        runningApps.tickImage.setAnimation(runningApps.shakeAnim);
        runningApps.tickImage.startAnimation(runningApps.shakeAnim);
    }
}
