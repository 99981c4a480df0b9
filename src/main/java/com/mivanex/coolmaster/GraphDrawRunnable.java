/*
 * One refresh tick for GraphActivity: it queues the next refreshRunnable on the activity handler,
 * then reads CPU info from the bound service and hands it to updateCpuLabel.
 */
package com.mivanex.coolmaster;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.List;

class GraphDrawRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphDrawRunnable(GraphActivity activity)
    {
        graphActivity = activity;
    }

    @SuppressLint("NewApi")
    public void run()
    {
        try
        {
            // Scheduling comes first, so the next tick stays queued even if reading CPU info below
            // throws.
            graphActivity.handler.postDelayed(graphActivity.refreshRunnable, graphActivity.refreshIntervalMs);
            // serviceReader is null until GraphServiceConnection connects and after it
            // disconnects; in those ticks the label is left unchanged.
            if (graphActivity.serviceReader != null)
            {
                List cpuInfo = graphActivity.serviceReader.getCpuInfo();
                graphActivity.updateCpuLabel(null, graphActivity.cpuLabel, cpuInfo);
            }
        }
        catch (Exception exception)
        {
            Log.e("Exception", "GraphActivity drawRunnable: " + exception.getMessage());
        }
    }
}
