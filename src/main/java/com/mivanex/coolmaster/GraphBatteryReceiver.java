/*
 * Handles temperature broadcasts for the graph screen and writes each intermediate value into
 * fields of the shared GraphActivity. Within two minutes of the saved "time" preference it only
 * shows the OK status. Otherwise it shows the not-OK status, passes the converted reading to
 * updateTemperature and stores it under "tempValue", where the running-apps receiver reads it.
 */
package com.mivanex.coolmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class GraphBatteryReceiver extends BroadcastReceiver {
    final GraphActivity graphActivity;

    GraphBatteryReceiver(GraphActivity activity) {
        super();
        graphActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            graphActivity.rawTemperature = intent.getIntExtra("temperature", 0);
            graphActivity.lastSavedTime = graphActivity.prefs.getLong("time", 0L);
            graphActivity.currentTime = System.currentTimeMillis();
            graphActivity.timeSinceSave = graphActivity.currentTime - graphActivity.lastSavedTime;
            // 120000 ms is two minutes. With no saved "time", the default 0 makes the gap huge, so
            // the else branch runs.
            if (graphActivity.timeSinceSave < 120000L) {
                graphActivity.statusText.setText(graphActivity.getResources().getString(R.string.temperature_ok));
            } else {
                try {
                    graphActivity.statusText.setText(graphActivity.getResources().getString(R.string.temperature_not_ok));
                    // battery temperature arrives in tenths of a degree
                    float temperature = (float) graphActivity.rawTemperature / 10.0F;
                    // For example, a raw 345 becomes 34.5 before it reaches updateTemperature and
                    // the preference.
                    graphActivity.updateTemperature(temperature);
                    graphActivity.prefsEditor.putFloat("tempValue", temperature);
                    graphActivity.prefsEditor.commit();
                } catch (Exception e) {
                    Log.e("Exception", "GraphActivity batteryInfoReceiver: " + e.getMessage());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
