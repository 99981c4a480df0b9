/*
 * Runs on the UI thread, posted by HelpStartAnimationsRunnable, and reveals the help screen's four
 * images in turn within one run, giving each its own grow-from-middle animation. Every loaded
 * animation is written into the shared growAnim field, so afterwards that field holds only the one
 * attached to the last image.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.AnimationUtils;

class HelpAnimationRunnable implements Runnable {
    final HelpStartAnimationsRunnable startAnimations;

    HelpAnimationRunnable(HelpStartAnimationsRunnable runnable) {
        startAnimations = runnable;
    }

    @Override
    public void run() {
        // A fresh instance is loaded for each view, so no two images share one Animation object
        // and its timing state.
        startAnimations.helpActivity.growAnim = AnimationUtils.loadAnimation(startAnimations.helpActivity, R.anim.grow_from_middle);
        startAnimations.helpActivity.smartDeviceImage.setVisibility(View.VISIBLE);
        startAnimations.helpActivity.smartDeviceImage.setAnimation(startAnimations.helpActivity.growAnim);
        startAnimations.helpActivity.growAnim = AnimationUtils.loadAnimation(startAnimations.helpActivity, R.anim.grow_from_middle);
        startAnimations.helpActivity.causeOverheatImage.setVisibility(View.VISIBLE);
        startAnimations.helpActivity.causeOverheatImage.setAnimation(startAnimations.helpActivity.growAnim);
        startAnimations.helpActivity.growAnim = AnimationUtils.loadAnimation(startAnimations.helpActivity, R.anim.grow_from_middle);
        startAnimations.helpActivity.damageImage.setVisibility(View.VISIBLE);
        startAnimations.helpActivity.damageImage.setAnimation(startAnimations.helpActivity.growAnim);
        startAnimations.helpActivity.growAnim = AnimationUtils.loadAnimation(startAnimations.helpActivity, R.anim.grow_from_middle);
        startAnimations.helpActivity.consequenceImage.setVisibility(View.VISIBLE);
        startAnimations.helpActivity.consequenceImage.setAnimation(startAnimations.helpActivity.growAnim);
    }
}
