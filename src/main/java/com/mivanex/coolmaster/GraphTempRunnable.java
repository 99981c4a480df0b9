/*
 * Hops onto the UI thread by handing a GraphTempValueRunnable to runOnUiThread, so the temperature
 * update runs there.
 */
package com.mivanex.coolmaster;

class GraphTempRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphTempRunnable(GraphActivity activity)
    {
        graphActivity = activity;
    }

    public void run()
    {
        graphActivity.runOnUiThread(new GraphTempValueRunnable(this));
    }
}
