/*
 * Toggles the tapped process in the shared static HomeScreen.processList and mirrors the change in
 * the screen's appIndexes. The cool-down button is enabled only while at least one process is
 * selected.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.widget.AdapterView;

class RunningItemClickListener implements AdapterView.OnItemClickListener {

    final RunningApps apps;

    RunningItemClickListener(RunningApps apps) {
        this.apps = apps;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        if (HomeScreen.processList.get(position).isChecked()) {
            HomeScreen.processList.get(position).setChecked(false);
        } else {
            HomeScreen.processList.get(position).setChecked(true);
        }
        if (HomeScreen.processList.get(position).isChecked()) {
            this.apps.appIndexes.add(position);
        } else {
            // The Integer cast removes the position by value, not the element stored at that
            // index.
            this.apps.appIndexes.remove((Integer) position);
        }
        // An empty selection disables the button but leaves its colour unchanged.
        if (this.apps.appIndexes.size() == 0) {
            this.apps.coolDownButton.setEnabled(false);
        } else {
            this.apps.coolDownButton.setEnabled(true);
        }
        this.apps.runningAdapter.notifyDataSetChanged();
    }

}
