/*
 * Carries one CPU value into GraphActivity's cpuArcProgress when run. Any exception from
 * setProgress is logged under the tag "Exception" rather than thrown, so a failed update is
 * skipped.
 */
package com.mivanex.coolmaster;

import android.util.Log;

class GraphCpuProgressRunnable
    implements Runnable
{

    final GraphActivity graphActivity;
    final int value;

    GraphCpuProgressRunnable(GraphActivity activity, int value)
    {
        graphActivity = activity;
        this.value = value;
    }

    public void run()
    {
        try
        {
            graphActivity.cpuArcProgress.setProgress(value);
        }
        catch (Exception exception)
        {
            Log.e("Exception", "GraphActivity setCpuProgress: " + exception.getMessage());
        }
    }
}
