/*
 * Moves work onto the UI thread by handing a TipsAnimSetRunnable to runOnUiThread, passing itself
 * so the inner task can reach the tips activity.
 */
package com.mivanex.coolmaster;

class TipsPostRunnable implements Runnable {

    final CoolingTips tips;

    TipsPostRunnable(CoolingTips tips) {
        this.tips = tips;
    }

    public void run() {
        this.tips.runOnUiThread(new TipsAnimSetRunnable(this));
    }

}
