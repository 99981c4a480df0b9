/*
 * Builds the running-apps list: an adapter over the static HomeScreen.processList, wrapped in a
 * fade-in animation adapter with a 100 ms initial delay, then set on the running list view.
 */
package com.mivanex.coolmaster;

import com.mivanex.coolmaster.adapter.RunningAppAdapter;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

class SetupListRunnable implements Runnable {

    final RunningApps apps;


    SetupListRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        // RunningItemClickListener refreshes the list through this runningAdapter field, so the
        // field must be set before any taps are handled.
        this.apps.runningAdapter = new RunningAppAdapter(this.apps, R.layout.running_item,
                HomeScreen.processList);
        this.apps.animationAdapter = new AlphaInAnimationAdapter(
                this.apps.runningAdapter);
        this.apps.animationAdapter.setAbsListView(this.apps.runningList);
        this.apps.animationAdapter.getViewAnimator().setInitialDelayMillis(100);
        this.apps.runningList.setAdapter(this.apps.animationAdapter);
    }

}
