/*
 * Sleeps two seconds on the calling thread and then resets the back-press counter to zero. An
 * interrupt leaves the counter unchanged.
 */
package com.mivanex.coolmaster;

class TipsDelayRunnable implements Runnable {

    final CoolingTips tips;

    TipsDelayRunnable(CoolingTips tips) {
        this.tips = tips;
    }

    public void run() {
        try {
            Thread.sleep(2000);
            this.tips.backPressCount = 0;

        } catch (final InterruptedException e) {

            e.printStackTrace();
        }
    }

}
