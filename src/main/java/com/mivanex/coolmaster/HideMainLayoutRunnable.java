/*
 * Hides the running-apps main layout with INVISIBLE, which unlike GONE keeps its space in the
 * layout.
 */
package com.mivanex.coolmaster;

import android.view.View;

class HideMainLayoutRunnable implements Runnable {

    final RunningApps apps;

    HideMainLayoutRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.mainLayout.setVisibility(View.INVISIBLE);
    }

}
