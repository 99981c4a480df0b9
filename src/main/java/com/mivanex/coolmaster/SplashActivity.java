/*
 * The fan image, welcome image and title are bound and both animations are loaded before anything
 * is scheduled, because the posted runnable and the animation listeners reach these views and
 * animations through the activity.
 */
package com.mivanex.coolmaster;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Splash screen; SplashGrowRunnable starts 500 ms after create, and the animation listeners chain
 * the next steps.
 */
public class SplashActivity extends AppCompatActivity {

	ImageView fanImage,welcomeImage;
	private TextView titleText;
	Animation growAnim,rotateAnim;

	/**
	 * It is created at field init, on the main thread, so its posts run on the main looper with
	 * the views.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		fanImage = (ImageView) findViewById(R.id.splash_fan);
		welcomeImage = (ImageView) findViewById(R.id.welcomeImage);
		titleText = (TextView) findViewById(R.id.textView17);
		titleText.setTypeface(App.fontRegular);
		
		growAnim = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
		rotateAnim = AnimationUtils.loadAnimation(this,R.anim.splash_rotate);
		
		handler.postDelayed(new SplashGrowRunnable(this), 500);
		// The listeners are set after postDelayed, but the runnable cannot run until onCreate
		// returns on the same thread, so both listeners are in place first.
		growAnim.setAnimationListener(new SplashAnimationListener(this));
		rotateAnim.setAnimationListener(new SplashEndListener(this));

	}
	
	
	

}
