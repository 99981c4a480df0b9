/*
 * Hands the help screen's image animations to the UI thread, so this task can be run from any
 * thread.
 */
package com.mivanex.coolmaster;

class HelpStartAnimationsRunnable implements Runnable {
    final Help helpActivity;

    HelpStartAnimationsRunnable(Help help) {
        helpActivity = help;
    }

    @Override
    public void run() {
        helpActivity.runOnUiThread(new HelpAnimationRunnable(this));
    }
}
