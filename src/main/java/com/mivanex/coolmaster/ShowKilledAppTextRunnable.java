/*
 * Shows the already-optimized screen's killed-app text and attaches the shared fade-in animation
 * to it.
 */
package com.mivanex.coolmaster;

import android.util.Log;
import android.view.View;

class ShowKilledAppTextRunnable implements Runnable {

    final AlreadyOptimize optimize;

    ShowKilledAppTextRunnable(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    public void run() {
        try {
            this.optimize.killedAppText.setVisibility(View.VISIBLE);
            this.optimize.killedAppText.setAnimation(this.optimize.fadeInAnim);
        } catch (final Exception e) {
            Log.e("AlreadyOptimzed", "" + e.getMessage());
        }
    }

}
