/*
 * Shows the cooler layout and starts on it whatever animation the growFromMiddleAnimation field
 * holds; TipsAnimSetRunnable reassigns that field.
 */
package com.mivanex.coolmaster;

import android.view.View;

class ShowCoolerLayoutRunnable implements Runnable {

    final CoolingTips tips;

    ShowCoolerLayoutRunnable(CoolingTips tips) {
        this.tips = tips;
    }

    public void run() {
        this.tips.coolerLayout.setVisibility(View.VISIBLE);
        this.tips.coolerLayout.startAnimation(this.tips.growFromMiddleAnimation);
    }

}
