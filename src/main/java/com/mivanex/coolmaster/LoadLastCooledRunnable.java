/*
 * Reads the last cooling timestamp stored under "unixTime" and writes the "last cooled" line into
 * the running-apps description text.
 */
package com.mivanex.coolmaster;

import com.mivanex.coolmaster.util.Utils;

class LoadLastCooledRunnable implements Runnable {

    final RunningApps apps;

    LoadLastCooledRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        this.apps.timestamp = this.apps.prefs.getLong("unixTime", 0);
        // A stored 0, which is also the default when the key is missing, means no cooling has been
        // recorded, so the word "Never" takes the place of the formatted date.
        if (this.apps.timestamp != 0) {
            // The text is built as: the label, a space, the formatted date, a comma, then the
            // cool-master text.
            this.apps.desText.setText(this.apps.getResources().getString(R.string.last_cooled)
                    + " "
                    + this.apps.dateFormat.format(Utils.secondsToDate(this.apps.timestamp))
                    + ", "
                    + this.apps.getResources().getString(R.string.cool_master_text));
        } else {
            this.apps.desText.setText(this.apps.getResources().getString(R.string.last_cooled)
                    + " Never, "
                    + this.apps.getResources().getString(R.string.cool_master_text));
        }
    }

}
