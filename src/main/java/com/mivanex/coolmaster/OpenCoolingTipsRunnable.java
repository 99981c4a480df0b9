/*
 * Leaves the running-apps screen for the cooling-tips screen with a slide-left transition.
 */
package com.mivanex.coolmaster;

import android.content.Intent;

class OpenCoolingTipsRunnable implements Runnable {

    final RunningApps apps;

    OpenCoolingTipsRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        final Intent tips = new Intent(this.apps.context, CoolingTips.class);
        this.apps.startActivity(tips);
        this.apps.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        // Finishing removes the running-apps screen from the back stack, so Back does not return
        // to it.
        this.apps.finish();
    }

}
