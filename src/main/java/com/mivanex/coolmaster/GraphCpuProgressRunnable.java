package com.mivanex.coolmaster;

import android.util.Log;

/**
 * Sets the CPU arc to a fixed value; failures are only logged.
 */
class GraphCpuProgressRunnable
    implements Runnable
{

    final GraphActivity graphActivity;
    final int value;

    GraphCpuProgressRunnable(GraphActivity graphactivity, int i)
    {
        graphActivity = graphactivity;
        value = i;
    }

    public void run()
    {
        try
        {
            graphActivity.cpuArcProgress.setProgress(value);
        }
        catch (Exception exception)
        {
            Log.e("Exception", (new StringBuilder("GraphActivity setCpuProgress: ")).append(exception.getMessage()).toString());
        }
    }
}
