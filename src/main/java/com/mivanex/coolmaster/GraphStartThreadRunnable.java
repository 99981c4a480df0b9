package com.mivanex.coolmaster;

/**
 * Starts the activity's RAM progress runnable on a new background thread; a failure to start is
 * only printed.
 */
class GraphStartThreadRunnable implements Runnable {
    final GraphActivity graphActivity;

    GraphStartThreadRunnable(GraphActivity activity) {
        graphActivity = activity;
    }

    @Override
    public void run() {
        try {
            (new Thread(graphActivity.ramProgressRunnable)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
