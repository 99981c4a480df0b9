/*
 * Builds the ignore-list screen's adapter over the candidate apps, wraps it in a fade-in animation
 * adapter with a 100 ms initial delay, and sets it on the list view.
 */
package com.mivanex.coolmaster;

import com.mivanex.coolmaster.adapter.AppListAdapter;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

class AddIgnoreListSetupRunnable implements Runnable {

    final AddIgnoreListActivity activity;

    AddIgnoreListSetupRunnable(AddIgnoreListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The item click listener calls notifyDataSetChanged through this adapter field, so this
        // must run before any row can be tapped.
        this.activity.adapter = new AppListAdapter(this.activity, R.layout.running_item, this.activity.candidateApps);
        this.activity.animationAdapter = new AlphaInAnimationAdapter(this.activity.adapter);
        this.activity.animationAdapter.setAbsListView(this.activity.ignoreListView);
        this.activity.animationAdapter.getViewAnimator().setInitialDelayMillis(100);
        this.activity.ignoreListView.setAdapter(this.activity.animationAdapter);
    }

}
