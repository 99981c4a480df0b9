/*
 * Loads a new pulse animation into the tips screen's field, starts it on the ripple image, and
 * makes that image visible.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.AnimationUtils;

class TipsPulseRunnable implements Runnable {

    final CoolingTips tips;

    TipsPulseRunnable(CoolingTips tips) {
        this.tips = tips;
    }

    public void run() {
        this.tips.pulseAnimation = AnimationUtils.loadAnimation(
                this.tips, R.anim.pulse);
        this.tips.rippleImage.startAnimation(this.tips.pulseAnimation);
        this.tips.rippleImage.setVisibility(View.VISIBLE);
    }

}
