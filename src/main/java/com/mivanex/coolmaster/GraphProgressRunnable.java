/*
 * Runs off the UI thread and raises GraphActivity.ramProgress by 1 every 50 ms. After each step it
 * posts the new value to the UI thread and recomputes used memory as total minus available, and
 * used percent against totalMemoryMb. It stops once progress reaches that percent.
 */
package com.mivanex.coolmaster;

class GraphProgressRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphProgressRunnable(GraphActivity activity)
    {
        graphActivity = activity;
    }

    public void run()
    {
        try
        {
            graphActivity.pendingFlag = true;
            while (graphActivity.ramProgress < 100) 
            {
                graphActivity.ramProgress++;
                graphActivity.runOnUiThread(new GraphProgressUpdateRunnable(this));
                graphActivity.usedMemoryMb = graphActivity.readTotalMemory() - graphActivity.getAvailableMemory();
                // Example: totalMemoryMb 2000 and 1500 MB used give 75.0, so the loop returns at
                // ramProgress 75, about 3.75 s later.
                graphActivity.usedMemoryPercent = graphActivity.usedMemoryMb * 100.0F / graphActivity.totalMemoryMb;
                if (graphActivity.ramProgress >= graphActivity.usedMemoryPercent)
                {
                    // This return skips the reset below, so pendingFlag stays true; it becomes
                    // false only when the loop runs all the way to 100.
                    return;
                }
                try
                {
                    Thread.sleep(50L);
                }
                catch (InterruptedException e)
                {
                    // An interrupt only skips the rest of that sleep; the loop keeps going.
                    e.printStackTrace();
                }
            }
            graphActivity.pendingFlag = false;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
