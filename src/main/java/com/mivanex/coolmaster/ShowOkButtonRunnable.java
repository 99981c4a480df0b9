/*
 * Plays the tips screen's bottom-top animation on the OK button and then makes the button visible.
 */
package com.mivanex.coolmaster;

import android.view.View;

class ShowOkButtonRunnable implements Runnable {

    final CoolingTips tips;

    ShowOkButtonRunnable(CoolingTips tips) {
        this.tips = tips;
    }

    public void run() {
        this.tips.okButton.setAnimation(this.tips.bottomTopAnimation);
        this.tips.okButton.startAnimation(this.tips.bottomTopAnimation);
        this.tips.okButton.setVisibility(View.VISIBLE);
    }

}
