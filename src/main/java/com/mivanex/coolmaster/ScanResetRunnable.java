/*
 * Posted 200 ms after each scan progress update, this task blanks the displayed process name and
 * icon background.
 */
package com.mivanex.coolmaster;

class ScanResetRunnable implements Runnable {
    final ScanAsyncTask scanTask;

    ScanResetRunnable(ScanAsyncTask task) {
        scanTask = task;
    }

    @Override
    public void run() {
        scanTask.homeScreen.processTitleView.setText("");
        scanTask.homeScreen.layBarView.setBackgroundDrawable(null);
    }
}
