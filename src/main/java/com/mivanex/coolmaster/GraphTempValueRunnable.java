/*
 * On the UI thread it reads the saved "Cooled_Temp" preference and truncates it to two decimals.
 * It then passes the result through Utils.roundToTwoDecimals into updateTemperature.
 */
package com.mivanex.coolmaster;

import android.util.Log;

import com.mivanex.coolmaster.util.Utils;

class GraphTempValueRunnable
    implements Runnable
{

    final GraphTempRunnable tempRunnable;

    GraphTempValueRunnable(GraphTempRunnable runnable)
    {
        tempRunnable = runnable;
    }

    public void run()
    {
        try
        {
            // A missing key yields 0.0, so the first display shows zero.
            tempRunnable.graphActivity.lastTemp = tempRunnable.graphActivity.prefs.getFloat("Cooled_Temp", 0.0F);
            // Floor truncates rather than rounds: 36.789 becomes 3678.9, floors to 3678 and gives
            // 36.78.
            double d = Math.floor(tempRunnable.graphActivity.lastTemp * 100.0F) / 100D;
            tempRunnable.graphActivity.updateTemperature(Utils.roundToTwoDecimals(d));
        }
        catch (Exception exception)
        {
            Log.e("Exception", "GraphActivity temValueRun: " + exception.getMessage());
        }
    }
}
