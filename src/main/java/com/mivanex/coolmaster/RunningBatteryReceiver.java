/*
 * Passes a temperature to the running-apps screen on each broadcast, choosing between the
 * "tempValue" preference and the intent's "temperature" extra.
 */
package com.mivanex.coolmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class RunningBatteryReceiver extends BroadcastReceiver {
    final RunningApps runningApps;

    RunningBatteryReceiver(RunningApps apps) {
        super();
        runningApps = apps;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which stays 0.0 after the division.
        float rawTemperature = (float) intent.getIntExtra("temperature", 0);

        try {
            // prefer the value saved by the graph screen; otherwise use the battery reading in tenths of a degree
            float savedTemperature = runningApps.prefs.getFloat("tempValue", 0.0F);
            // A stored value of exactly 0.0 counts as absent. In that case a raw reading of 312 is
            // shown as 31.2.
            if (savedTemperature != 0.0F) {
                runningApps.updateTemperature(savedTemperature);
            } else {
                runningApps.updateTemperature(rawTemperature / 10.0F);
            }
        } catch (Exception e) {
            Log.e("Exception", "RunningApps batteryInfoReceiver: " + e.getMessage());
        }

    }
}
