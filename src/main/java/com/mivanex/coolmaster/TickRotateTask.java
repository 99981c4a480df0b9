/*
 * Runnable that loads the splash rotation animation, stores it on the tips object and starts it on
 * the tick image.
 */
package com.mivanex.coolmaster;

import android.view.animation.AnimationUtils;

class TickRotateTask implements Runnable {
	final TipsAnimationListener outer;

	TickRotateTask(TipsAnimationListener tipsAnimationListener) {
		outer = tipsAnimationListener;
	}

	public void run() {
		outer.tips.rotateAnimation = AnimationUtils.loadAnimation(
				outer.tips.context, R.anim.splash_rotate);
		outer.tips.tickImage.startAnimation(outer.tips.rotateAnimation);
	}
}
