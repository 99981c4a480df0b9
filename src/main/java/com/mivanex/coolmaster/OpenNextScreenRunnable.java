/*
 * Picks the screen that follows the already-optimized screen based on its elapsed time, opens it
 * with a slide-left transition, and finishes the current screen.
 */
package com.mivanex.coolmaster;

import android.content.Intent;
import android.util.Log;

class OpenNextScreenRunnable implements Runnable {

    final AlreadyOptimize optimize;

    OpenNextScreenRunnable(final AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    public void run() {
        try {
            // Under 110000 ms (for example 60000), the graph screen opens. At 110000 or more (for
            // example 120000), layout 1 is saved and the cooling-tips screen opens instead.
            if (this.optimize.elapsedTime < 110000) {

                this.optimize.startActivity(
                        new Intent(this.optimize.context, GraphActivity.class));

                this.optimize.overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_left_out);

            } else {
                this.optimize.prefsEditor.putInt("layout", 1);
                this.optimize.prefsEditor.commit();
                this.optimize.startActivity(new Intent(this.optimize.context, CoolingTips.class));
                this.optimize.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
            // This line is reached only if starting the activity did not throw; an exception skips
            // finish and is only logged.
            this.optimize.finish();
        } catch (final Exception e) {
            Log.e("AlreadyOptimzed", "" + e.getMessage());
        }

    }

}
