/*
 * Receives battery-change broadcasts for the cooling-tips screen. Once at least 120000 ms (two
 * minutes) have passed since the time stored under "time", it shows the battery temperature and
 * saves it under "tempValue".
 */
package com.mivanex.coolmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class BatteryReceiver extends BroadcastReceiver {

    final CoolingTips tips;

    BatteryReceiver(CoolingTips tips) {
        this.tips = tips;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The temperature extra is in tenths of a degree Celsius, and 0 is used when the extra is
        // absent.
        this.tips.rawTemperature = intent.getIntExtra("temperature", 0);
        // This receiver never writes "time". If the key was never stored, lastTime is 0 and
        // elapsedTime equals the current epoch milliseconds, so the two-minute check always
        // passes.
        this.tips.lastTime = this.tips.prefs.getLong("time", 0);
        this.tips.currentTime = System.currentTimeMillis();
        this.tips.elapsedTime = this.tips.currentTime - this.tips.lastTime;
        if (this.tips.elapsedTime >= 120000) {
            try {
                // With layoutMode 0, the reading is neither displayed nor saved.
                if (this.tips.layoutMode != 0) {
                    float show = this.tips.rawTemperature / 10;
                    this.tips.showTemperature(show);
                    this.tips.prefsEditor.putFloat("tempValue", show);
                    this.tips.prefsEditor.commit();
                }

            } catch (final Exception e) {
                Log.e("Exception", "GraphActivity batteryInfoReceiver: "
                        + e.getMessage());
            }
        }

    }

}
