/*
 * Reveals the four cooling-tip images, each with a grow-from-middle animation. TipsPostRunnable
 * hands this task to runOnUiThread, and the tips activity is reached through that parent's tips
 * field.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.AnimationUtils;

class TipsAnimSetRunnable implements Runnable {

    final TipsPostRunnable parent;


    TipsAnimSetRunnable(TipsPostRunnable parent) {
        this.parent = parent;
    }

    public void run() {
        // A new Animation is loaded for each image so the four views do not share one instance.
        // Because the field is reused, it ends up holding the instance attached to
        // causeOfOverHeatImage, which later readers of the field receive.
        this.parent.tips.growFromMiddleAnimation = AnimationUtils.loadAnimation(
                this.parent.tips, R.anim.grow_from_middle);
        this.parent.tips.smartDeviceWorksImage.setVisibility(View.VISIBLE);
        this.parent.tips.smartDeviceWorksImage
                .setAnimation(this.parent.tips.growFromMiddleAnimation);

        this.parent.tips.growFromMiddleAnimation = AnimationUtils.loadAnimation(
                this.parent.tips, R.anim.grow_from_middle);
        this.parent.tips.causeOverheatImage.setVisibility(View.VISIBLE);
        this.parent.tips.causeOverheatImage
                .setAnimation(this.parent.tips.growFromMiddleAnimation);

        this.parent.tips.growFromMiddleAnimation = AnimationUtils.loadAnimation(
                this.parent.tips, R.anim.grow_from_middle);
        this.parent.tips.damageOverHeatImage.setVisibility(View.VISIBLE);
        this.parent.tips.damageOverHeatImage
                .setAnimation(this.parent.tips.growFromMiddleAnimation);

        this.parent.tips.growFromMiddleAnimation = AnimationUtils.loadAnimation(
                this.parent.tips, R.anim.grow_from_middle);
        this.parent.tips.causeOfOverHeatImage.setVisibility(View.VISIBLE);
        this.parent.tips.causeOfOverHeatImage
                .setAnimation(this.parent.tips.growFromMiddleAnimation);
    }

}
