package com.mivanex.coolmaster;

/**
 * Pushes the current ramProgress into the RAM arc on the UI thread.
 */
class GraphProgressUpdateRunnable
    implements Runnable
{

    final GraphProgressRunnable progressRunnable;

    GraphProgressUpdateRunnable(GraphProgressRunnable runnable)
    {
        progressRunnable = runnable;
    }

    public void run()
    {
        progressRunnable.graphActivity.ramArcProgress.setProgress(progressRunnable.graphActivity.ramProgress);
    }
}
