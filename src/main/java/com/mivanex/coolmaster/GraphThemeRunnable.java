/*
 * Task that looks up the colorPrimaryDarkDark resource and hands it to the graph activity's
 * applyStatusBarColor.
 */
package com.mivanex.coolmaster;

class GraphThemeRunnable implements Runnable {
    final GraphActivity graphActivity;

    GraphThemeRunnable(GraphActivity activity) {
        graphActivity = activity;
    }

    @Override
    public void run() {
        graphActivity.applyStatusBarColor(graphActivity.getResources().getColor(R.color.colorPrimaryDarkDark));
    }
}
