/*
 * Loads new top-bottom and top animations on each run, makes the animation layout visible, and
 * attaches the first animation to it and the second to the main layout.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowAnimRunnable implements Runnable {

    final RunningApps apps;


    ShowAnimRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        final Animation bottomTopAnimation = AnimationUtils.loadAnimation(
                this.apps.context, R.anim.topbottom);
        final Animation topAnim = AnimationUtils.loadAnimation(
                this.apps.context, R.anim.topanim);
        // The animation layout is made visible before its animation is attached, so the animation
        // plays on a shown view.
        this.apps.animationLayout.setVisibility(View.VISIBLE);
        this.apps.animationLayout
                .setAnimation(bottomTopAnimation);
        this.apps.mainLayout.setAnimation(topAnim);
    }

}
