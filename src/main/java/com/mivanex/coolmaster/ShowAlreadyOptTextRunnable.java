/*
 * Shows the already-optimized text and attaches the screen's shared fade-in animation to it.
 */
package com.mivanex.coolmaster;

import android.util.Log;
import android.view.View;

class ShowAlreadyOptTextRunnable implements Runnable {

    final AlreadyOptimize optimize;


    ShowAlreadyOptTextRunnable(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    public void run() {
        try {
            this.optimize.alreadyOptText.setVisibility(View.VISIBLE);
            this.optimize.alreadyOptText.setAnimation(this.optimize.fadeInAnim);
        } catch (final Exception e) {
            Log.e("AlreadyOptimzed", "" + e.getMessage());
        }
    }

}
