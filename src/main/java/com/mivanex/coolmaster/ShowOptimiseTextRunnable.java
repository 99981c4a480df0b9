/*
 * Shows the already-optimized screen's optimise text and attaches the shared fade-in animation to
 * it.
 */
package com.mivanex.coolmaster;

import android.util.Log;
import android.view.View;

class ShowOptimiseTextRunnable implements Runnable {

    final AlreadyOptimize optimize;

    ShowOptimiseTextRunnable(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    public void run() {
        try {
            this.optimize.optimiseText.setVisibility(View.VISIBLE);
            this.optimize.optimiseText.setAnimation(this.optimize.fadeInAnim);
        } catch (final Exception e) {
            Log.e("AlreadyOptimzed", "" + e.getMessage());
        }
    }

}
