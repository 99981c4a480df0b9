/*
 * Makes the please-wait text and both result messages visible, starting the screen's single shared
 * fade-in animation on each of the three views.
 */
package com.mivanex.coolmaster;

import android.view.View;

class ShowResultViewsRunnable implements Runnable {

    final RunningApps apps;


    ShowResultViewsRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.pleaseWaitText.setVisibility(View.VISIBLE);
        this.apps.pleaseWaitText.startAnimation(this.apps.fadeInAnim);
        this.apps.killingMsg.setVisibility(View.VISIBLE);
        this.apps.killingMsg.startAnimation(this.apps.fadeInAnim);
        this.apps.memoryCleanMsg.setVisibility(View.VISIBLE);
        this.apps.memoryCleanMsg.startAnimation(this.apps.fadeInAnim);
    }

}
