/*
 * Tracks GraphActivity's binding to its reader service. On connect it stores the service into
 * serviceReader, which GraphDrawRunnable checks before each CPU read.
 */
package com.mivanex.coolmaster;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class GraphServiceConnection
    implements ServiceConnection
{

    final GraphActivity graphActivity;

    GraphServiceConnection(GraphActivity activity)
    {
        graphActivity = activity;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        try
        {
            // The cast assumes the binder comes from ServiceReader; a failure leaves
            // serviceReader unchanged.
            graphActivity.serviceReader = ((ServiceBinder)ibinder).getService();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void onServiceDisconnected(ComponentName componentname)
    {
        // Clearing the field makes later draw ticks skip the CPU read until the service
        // reconnects.
        graphActivity.serviceReader = null;
    }
}
