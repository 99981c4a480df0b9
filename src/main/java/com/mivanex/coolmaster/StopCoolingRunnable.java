/*
 * Ends the cooling sequence: hides the killing message, cancels the rotation, stops the fan sound
 * if it is playing, and starts the to-middle animation.
 */
package com.mivanex.coolmaster;

import android.view.View;

class StopCoolingRunnable implements Runnable {

    final RunningApps apps;


    StopCoolingRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.killingMsg.setVisibility(View.GONE);
        this.apps.rotateAnim.cancel();
        // The null check covers the case where no sound object exists.
        if ((this.apps.fanSound != null) && this.apps.fanSound.isPlaying()) {
            this.apps.fanSound.stop();
        }
        // The to-middle animation is attached to both the fan image and its background but is
        // started only through the fan image.
        this.apps.fanImage.setAnimation(this.apps.toMiddleAnim);
        this.apps.fanBgImage.setAnimation(this.apps.toMiddleAnim);
        this.apps.fanImage.startAnimation(this.apps.toMiddleAnim);
    }

}
