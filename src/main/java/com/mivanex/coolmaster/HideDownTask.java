/*
 * Runnable that clears the tick and cooler animations, then slides the cooler layout down with a
 * freshly loaded animation and hides it.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.AnimationUtils;

class HideDownTask implements Runnable {
	final TipsAnimationListener outer;

	HideDownTask(TipsAnimationListener tipsAnimationListener) {
		outer = tipsAnimationListener;
	}

	public void run() {
		outer.tips.tickImage.clearAnimation();
		outer.tips.coolerLayout.clearAnimation();

		outer.tips.downFromMiddleAnimation = AnimationUtils.loadAnimation(
				outer.tips.context, R.anim.down_from_middle);
		outer.tips.coolerLayout.startAnimation(outer.tips.downFromMiddleAnimation);
		// The layout is made invisible right after the slide starts, and stays hidden once the
		// slide ends.
		outer.tips.coolerLayout.setVisibility(View.INVISIBLE);
	}
}
