/*
 * Sets GraphActivity.backPressCount back to 0 whenever it is run.
 */
package com.mivanex.coolmaster;

class GraphResetRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphResetRunnable(GraphActivity activity)
    {
        graphActivity = activity;
    }

    public void run()
    {
        graphActivity.backPressCount = 0;
    }
}
