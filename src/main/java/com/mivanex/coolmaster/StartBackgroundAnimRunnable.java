/*
 * Starts the frame animation held in the sun image's background and keeps a reference to it in the
 * screen's fanDrawable field.
 */
package com.mivanex.coolmaster;

import android.graphics.drawable.AnimationDrawable;

class StartBackgroundAnimRunnable implements Runnable {

    final RunningApps apps;


    StartBackgroundAnimRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        // The cast throws ClassCastException if the background is not an AnimationDrawable.
        this.apps.fanDrawable = (AnimationDrawable) this.apps.sunImage
                .getBackground();
        this.apps.fanDrawable.setVisible(false, true);
        this.apps.fanDrawable.start();
    }

}
