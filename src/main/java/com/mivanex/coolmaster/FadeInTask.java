/*
 * Runnable that makes the tips screen's cooled-temperature layout visible and fades it in from 10%
 * to full opacity over 500 ms.
 */
package com.mivanex.coolmaster;

import android.view.View;
import android.view.animation.AlphaAnimation;

class FadeInTask implements Runnable {
	final TipsAnimationListener outer;

	FadeInTask(TipsAnimationListener tipsAnimationListener) {
		outer = tipsAnimationListener;
	}

	public void run() {
		outer.tips.cooledTempLayout.setVisibility(View.VISIBLE);
		final AlphaAnimation animate = new AlphaAnimation(0.1f, 1.0f);
		animate.setDuration(500);
		// Fill-after keeps the layout at full opacity once the fade ends.
		animate.setFillAfter(true);
		outer.tips.cooledTempLayout.startAnimation(animate);
	}
}
