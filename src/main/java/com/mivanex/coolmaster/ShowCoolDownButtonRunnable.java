/*
 * Plays the screen's bottom-top animation on the cool-down button and then makes the button
 * visible.
 */
package com.mivanex.coolmaster;

import android.view.View;

class ShowCoolDownButtonRunnable implements Runnable {

    final RunningApps apps;


    ShowCoolDownButtonRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.coolDownButton.setAnimation(this.apps.bottomTopAnim);
        this.apps.coolDownButton.startAnimation(this.apps.bottomTopAnim);
        this.apps.coolDownButton.setVisibility(View.VISIBLE);
    }

}
