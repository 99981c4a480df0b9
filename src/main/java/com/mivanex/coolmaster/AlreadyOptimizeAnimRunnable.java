/*
 * Plays the screen's to-middle animation on the tick layout of the already-optimized screen, both
 * attaching it and starting it at once.
 */
package com.mivanex.coolmaster;

class AlreadyOptimizeAnimRunnable implements Runnable {

    final AlreadyOptimize optimize;

    AlreadyOptimizeAnimRunnable(AlreadyOptimize optimize) {
        this.optimize = optimize;
    }

    public void run() {
        this.optimize.tickLayout.setAnimation(this.optimize.toMiddleAnim);
        this.optimize.tickLayout.startAnimation(this.optimize.toMiddleAnim);
    }

}
