package com.mivanex.coolmaster;

import com.a.a.a.a.a;
import com.mivanex.coolmaster.adapter.AppListAdapter;

/**
 * Wraps the ignore-list adapter in a, attaches it to the list view, sets 100 through c().b, and
 * installs the wrapper as the list's adapter.
 */
class IgnoreSetupRunnable implements Runnable {
    final IgnoreListActivity ignoreActivity;

    IgnoreSetupRunnable(IgnoreListActivity activity) {
        ignoreActivity = activity;
    }

    @Override
    public void run() {
        ignoreActivity.ignoreAdapter = new AppListAdapter(ignoreActivity, R.layout.running_item, IgnoreListActivity.ignoreList);
        ignoreActivity.ignoreDbHelper = new a(ignoreActivity.ignoreAdapter);
        // The wrapper is bound to the list view before it is set as that view's adapter.
        ignoreActivity.ignoreDbHelper.a(ignoreActivity.ignoreListView);
        ignoreActivity.ignoreDbHelper.c().b(100);
        ignoreActivity.ignoreListView.setAdapter(ignoreActivity.ignoreDbHelper);
    }
}
