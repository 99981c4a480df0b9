/*
 * UI task that plays the bottom-to-top animation on the graph screen's cards layout and makes it
 * visible; the activity must load that animation first.
 */
package com.mivanex.coolmaster;

import android.view.View;

class GraphShowChartRunnable implements Runnable {
    final GraphActivity graphActivity;

    GraphShowChartRunnable(GraphActivity activity) {
        graphActivity = activity;
    }

    @Override
    public void run() {
        graphActivity.cardsLayout.setAnimation(graphActivity.bottomToTopAnim);
        graphActivity.cardsLayout.startAnimation(graphActivity.bottomToTopAnim);
        graphActivity.cardsLayout.setVisibility(View.VISIBLE);
    }
}
