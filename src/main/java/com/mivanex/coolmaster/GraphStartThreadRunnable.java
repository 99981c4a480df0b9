package com.mivanex.coolmaster;

/**
 * Starts the activity's idle runnable on a new background thread; a failure to start is only
 * printed.
 */
class GraphStartThreadRunnable implements Runnable {
    final GraphActivity graphActivity;

    GraphStartThreadRunnable(GraphActivity activity) {
        graphActivity = activity;
    }

    @Override
    public void run() {
        try {
            (new Thread(graphActivity.idleRunnable)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
