/*
 * UI task that slides in the detect-apps button with the bottom-to-top animation and shows it; it
 * uses the same Animation field as the cards-layout runnable.
 */
package com.mivanex.coolmaster;

import android.view.View;

class GraphShowTableRunnable implements Runnable {
    final GraphActivity graphActivity;

    GraphShowTableRunnable(GraphActivity activity) {
        graphActivity = activity;
    }

    @Override
    public void run() {
        graphActivity.detectAppsButton.setAnimation(graphActivity.bottomToTopAnim);
        graphActivity.detectAppsButton.startAnimation(graphActivity.bottomToTopAnim);
        graphActivity.detectAppsButton.setVisibility(View.VISIBLE);
    }
}
