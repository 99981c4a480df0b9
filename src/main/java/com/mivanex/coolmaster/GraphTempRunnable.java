package com.mivanex.coolmaster;

/**
 * Runs off the UI thread and hands the update over to GraphTempValueRunnable.
 */
class GraphTempRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphTempRunnable(GraphActivity graphactivity)
    {
        graphActivity = graphactivity;
    }

    public void run()
    {
        graphActivity.runOnUiThread(new GraphTempValueRunnable(this));
    }
}
