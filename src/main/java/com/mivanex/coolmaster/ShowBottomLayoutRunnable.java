/*
 * Shows the already-optimized screen's bottom layout and attaches the shared fade-in animation to
 * it.
 */
package com.mivanex.coolmaster;

import android.util.Log;
import android.view.View;

class ShowBottomLayoutRunnable implements Runnable {

    final AlreadyOptimize optimize;


    ShowBottomLayoutRunnable(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    public void run() {
        try {
            this.optimize.bottomLayout.setVisibility(View.VISIBLE);
            this.optimize.bottomLayout.setAnimation(this.optimize.fadeInAnim);

        } catch (final Exception e) {
            Log.e("AlreadyOptimzed", "" + e.getMessage());
        }
    }

}
