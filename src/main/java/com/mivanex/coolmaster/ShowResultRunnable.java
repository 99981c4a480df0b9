/*
 * Fills in the results on the running-apps screen. It hides the please-wait text and changes it to
 * the CPU-ok message, then writes the killed-process count and the cleaned-memory amount.
 */
package com.mivanex.coolmaster;

import android.view.View;

import com.mivanex.coolmaster.util.Utils;

class ShowResultRunnable implements Runnable {

    final RunningApps apps;
    final float value;

    ShowResultRunnable(RunningApps apps, float value) {
        this.apps = apps;
        this.value = value;
    }

    public void run() {
        this.apps.pleaseWaitText.setVisibility(View.INVISIBLE);
        this.apps.pleaseWaitText.setText(this.apps.getString(R.string.ur_cpu_ok));
        this.apps.killingMsg.setText(this.apps.getResources().getString(
                R.string.process_killed) +
                " " + this.apps.appCount);
        // The amount passed to the constructor is formatted by Utils.formatSize and appended after
        // the label and a space.
        this.apps.memoryCleanMsg.setText(this.apps.getResources().getString(
                R.string.memory_cleaned) +
                " " + Utils.formatSize(this.value));
    }

}
