/*
 * Hides the snow image with INVISIBLE, so the image still takes up its place in the layout.
 */
package com.mivanex.coolmaster;

import android.view.View;

class HideSnowRunnable implements Runnable {

    final RunningApps apps;

    HideSnowRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.snowImage.setVisibility(View.INVISIBLE);
    }

}
