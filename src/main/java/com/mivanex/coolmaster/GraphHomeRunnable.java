/*
 * Leaves GraphActivity for HomeScreen with a left-slide transition. overridePendingTransition
 * follows startActivity so that it applies, and finish drops GraphActivity from the stack.
 */
package com.mivanex.coolmaster;

import android.content.Intent;

class GraphHomeRunnable
    implements Runnable
{

    final GraphActivity graphActivity;

    GraphHomeRunnable(GraphActivity activity)
    {
        graphActivity = activity;
    }

    public void run()
    {
        graphActivity.startActivity(new Intent(graphActivity.appContext, HomeScreen.class));
        graphActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        graphActivity.finish();
    }
}
