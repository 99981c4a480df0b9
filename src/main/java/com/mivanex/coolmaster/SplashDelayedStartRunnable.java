/*
 * Runs after the splash delay: opens the graph screen with a slide-left transition and finishes
 * the splash activity. It reaches the activity through the SplashEndListener that posted it.
 */
package com.mivanex.coolmaster;

import android.content.Intent;

class SplashDelayedStartRunnable implements Runnable {

    final SplashEndListener parent;

    SplashDelayedStartRunnable(SplashEndListener parent) {
        this.parent = parent;
    }

    public void run() {
        final Intent process = new Intent(this.parent.activity,
                GraphActivity.class);
        this.parent.activity.startActivity(process);

        this.parent.activity.overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out
        );

        this.parent.activity.finish();
    }

}
