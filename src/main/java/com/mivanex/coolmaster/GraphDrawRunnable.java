package com.mivanex.coolmaster;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.List;

class GraphDrawRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphDrawRunnable(GraphActivity graphactivity)
    {
        graphActivity = graphactivity;
    }

    @SuppressLint("NewApi")
    public void run()
    {
        try
        {
            // Reschedules itself first, so the refresh loop keeps running even when reading fails
            // below.
            graphActivity.handler.postDelayed(graphActivity.refreshRunnable, graphActivity.refreshIntervalMs);
            // serviceReader stays null until the service binds and again after it disconnects;
            // those ticks skip the update.
            if (graphActivity.serviceReader != null)
            {
                GraphActivity graphactivity = graphActivity;
                List cpuInfo = graphActivity.serviceReader.getCpuInfo();
                // An empty varargs array is passed explicitly.
                List alist[] = new List[0];
                graphactivity.updateCpuLabel(null, graphActivity.cpuLabel, cpuInfo, alist);
            }
        }
        catch (Exception exception)
        {
            Log.e("Exception", (new StringBuilder("GraphActivity drawRunnable: ")).append(exception.getMessage()).toString());
        }
    }
}
