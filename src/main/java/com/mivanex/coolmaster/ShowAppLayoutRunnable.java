/*
 * Reveals the app layout with the screen's grow-from-middle animation, starting the animation
 * before making the view visible.
 */
package com.mivanex.coolmaster;

import android.view.View;

class ShowAppLayoutRunnable implements Runnable {

    final RunningApps apps;


    ShowAppLayoutRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.appLayout.setAnimation(this.apps.growFromMiddleAnim);
        this.apps.appLayout.startAnimation(this.apps.growFromMiddleAnim);
        this.apps.appLayout.setVisibility(View.VISIBLE);
    }

}
