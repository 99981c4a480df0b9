/*
 * Finishes the already-optimized activity when the bound view is clicked.
 */
package com.mivanex.coolmaster;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final AlreadyOptimize optimize;

    FinishClickListener(
            final AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    @Override
    public void onClick(final View v) {
        this.optimize.finish();
    }

}
