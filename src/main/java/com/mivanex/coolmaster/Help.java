/*
 * Shows the help screen: a banner and two native ads, text views set in the app's shared regular
 * and bold typefaces, and an entry animation that starts after a delay. Pressing back or tapping
 * the back layout opens CoolingTips, and HelpClickListener handles the tap. Both paths go through
 * openCoolingTips, which finishes this activity so it does not stay on the back stack.
 */
package com.mivanex.coolmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class Help extends Activity {
	Animation growAnim;
	private RelativeLayout backLayout;
	AdView bannerAd;
	NativeExpressAdView largeAdView, mediumAdView;

	private TextView textView8,textView9, textView10, causeOverheatTitHelp, causeOverheatTitHelpDetail, damageOverHeatHeplTit, damageOverHeatDetailHelp, consequenceOverHeatTitHelp, consequenceOverHeatDetailHelp;

	/**
	 * The actual animation work is left to HelpStartAnimationsRunnable, posted 1000 ms later on a
	 * new Handler tied to the calling thread's looper, which is the main thread when this is
	 * called from onCreate.
	 */
	public void startEntryAnimation() {
		AnimationUtils.loadAnimation(appContext, R.anim.push_right_in);
		new Handler().postDelayed(new HelpStartAnimationsRunnable(this),
				1000L);
	}


	Context appContext;
	/**
	 * overridePendingTransition has to come right after startActivity to apply the slide, and
	 * finish removes Help from the back stack.
	 */
	public void openCoolingTips() {
		startActivity(new Intent(appContext,
				CoolingTips.class));
		overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
		finish();
	}

	/**
	 * Back never returns to the previous screen; it always opens CoolingTips.
	 */
	public void onBackPressed() {
		openCoolingTips();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, because startEntryAnimation and openCoolingTips build from
		// appContext.
		appContext = this;
		setContentView(R.layout.activity_help);
		backLayout = (RelativeLayout) findViewById(R.id.Helpbacklay);
		bannerAd = (AdView) findViewById(R.id.Ads);
		bannerAd.setAdListener(new HelpFirstAdListener(this));
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		bannerAd.loadAd(adRequest);


		// Each ad view gets its own listener and its own request, so a failure in one does not
		// affect the others.
		largeAdView = (NativeExpressAdView) findViewById(R.id.NativeLarge);
		largeAdView.setAdListener(new HelpSecondAdListener(this));
		AdRequest largeAdRequest = new AdRequest.Builder().build();
		largeAdView.loadAd(largeAdRequest);
		mediumAdView = (NativeExpressAdView) findViewById(R.id.NativeMedium);
		mediumAdView.setAdListener(new HelpThirdAdListener(this));
		// Create an ad request.
		AdRequest mediumAdRequest = new AdRequest.Builder().build();
		mediumAdView.loadAd(mediumAdRequest);


		smartDeviceImage = (ImageView)findViewById(R.id.smartDeviceWorksImg);
		causeOverheatImage = (ImageView)findViewById(R.id.causeOverheatImgHelp);
		damageImage = (ImageView)findViewById(R.id.damageOverHeatImgHelp);
		consequenceImage = (ImageView)findViewById(R.id.consequenceOverHeatImgHelp);
		textView8 = (TextView)findViewById(R.id.textView8);
		textView9 = (TextView)findViewById(R.id.textView9);
		textView10 = (TextView)findViewById(R.id.textView10);
		causeOverheatTitHelp = (TextView)findViewById(R.id.causeOverheatTitHelp);
		causeOverheatTitHelpDetail = (TextView)findViewById(R.id.causeOverheatTitHelpDetail);
		damageOverHeatHeplTit = (TextView)findViewById(R.id.damageOverHeatHeplTit);
		damageOverHeatDetailHelp  = (TextView)findViewById(R.id.damageOverHeatDetailHelp);
		consequenceOverHeatTitHelp = (TextView)findViewById(R.id.consequenceOverHeatTitHelp);
		consequenceOverHeatDetailHelp  = (TextView)findViewById(R.id.consequenceOverHeatDetailHelp);
		// Detail texts use the regular typeface and titles the bold one.
		textView8.setTypeface(App.fontRegular);
		textView9.setTypeface(App.fontBold);
		textView10.setTypeface(App.fontRegular);
		causeOverheatTitHelp.setTypeface(App.fontBold);
		causeOverheatTitHelpDetail.setTypeface(App.fontRegular);
		damageOverHeatHeplTit.setTypeface(App.fontBold);
		damageOverHeatDetailHelp.setTypeface(App.fontRegular);
		consequenceOverHeatTitHelp.setTypeface(App.fontBold);
		consequenceOverHeatDetailHelp.setTypeface(App.fontRegular);
		/** Animate.*/
		startEntryAnimation();
		backLayout.setOnClickListener(new HelpClickListener(this));
	
	}
	ImageView smartDeviceImage, damageImage, consequenceImage, causeOverheatImage;
}
