/*
 * Task that stops the fan drawable, then calls coolDown with the screen's total memory.
 */
package com.mivanex.coolmaster;

class RunningStopRunnable implements Runnable {
    final RunningApps runningApps;

    RunningStopRunnable(RunningApps apps) {
        runningApps = apps;
    }

    @Override
    public void run() {
        runningApps.fanDrawable.stop();
        runningApps.coolDown(runningApps.getTotalMemory());
    }
}
