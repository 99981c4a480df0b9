package com.mivanex.coolmaster;

import com.mivanex.coolmaster.adapter.AppListAdapter;
import com.view.list.anim.adapter.AnimationAdapter;

/**
 * Builds the ignore-list adapter and wraps it so list rows animate in as they appear.
 */
class AddIgnoreListSetupRunnable implements Runnable {

    final AddIgnoreListActivity activity;

    AddIgnoreListSetupRunnable(AddIgnoreListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.adapter = new AppListAdapter(this.activity, R.layout.running_item, this.activity.candidateApps);
        // The animation wrapper needs the list view set before it becomes the adapter.
        this.activity.adManager = new AnimationAdapter(this.activity.adapter);
        this.activity.adManager.setListView(this.activity.ignoreListView);
        // Rows start animating 100 ms after the list is shown.
        this.activity.adManager.getViewAnimator().setInitialDelay(100);
        this.activity.ignoreListView.setAdapter(this.activity.adManager);
    }

}
