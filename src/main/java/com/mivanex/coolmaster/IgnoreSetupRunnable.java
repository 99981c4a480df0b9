package com.mivanex.coolmaster;

import com.mivanex.coolmaster.adapter.AppListAdapter;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

/**
 * Wraps the ignore-list adapter in an AnimationAdapter, attaches it to the list view, sets a 100 ms
 * initial delay, and installs the wrapper as the list's adapter.
 */
class IgnoreSetupRunnable implements Runnable {
    final IgnoreListActivity ignoreActivity;

    IgnoreSetupRunnable(IgnoreListActivity activity) {
        ignoreActivity = activity;
    }

    @Override
    public void run() {
        ignoreActivity.ignoreAdapter = new AppListAdapter(ignoreActivity, R.layout.running_item, IgnoreListActivity.ignoreList);
        ignoreActivity.animationAdapter = new AlphaInAnimationAdapter(ignoreActivity.ignoreAdapter);
        // The wrapper is bound to the list view before it is set as that view's adapter.
        ignoreActivity.animationAdapter.setAbsListView(ignoreActivity.ignoreListView);
        ignoreActivity.animationAdapter.getViewAnimator().setInitialDelayMillis(100);
        ignoreActivity.ignoreListView.setAdapter(ignoreActivity.animationAdapter);
    }
}
