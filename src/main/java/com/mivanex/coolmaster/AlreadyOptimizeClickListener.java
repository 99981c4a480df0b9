/*
 * Handles a click on the already-optimized screen by delegating to its dismissOnUi method,
 * whichever view was clicked.
 */
package com.mivanex.coolmaster;

import android.view.View;

class AlreadyOptimizeClickListener implements View.OnClickListener {

    final AlreadyOptimize optimize;

    AlreadyOptimizeClickListener(
            final AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void onClick(final View v) {
        this.optimize.dismissOnUi();
    }

}
