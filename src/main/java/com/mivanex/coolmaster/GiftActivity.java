/*
 * Runs a screen with back, feedback and rating actions, whose public handlers take the clicked
 * View, plus a banner, a native and an interstitial ad. onCreate inflates the view, schedules a
 * delayed entrance runnable, applies fonts and loads each ad with its own listener.
 */
package com.mivanex.coolmaster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class GiftActivity extends AppCompatActivity {
    AdView bannerAd;
	InterstitialAd interstitialAd;

	private TextView heading1Text,heading2Text,titleText;
	ImageView starsImage;
	Context context;
	Handler handler=new Handler();
	Animation animation;
	private String androidVersion,deviceModel;
	NativeExpressAdView nativeLargeAd;

	public void Back(View view) {
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}

	/**
	 * Builds an ACTION_SEND intent with the message/rfc822 type so email apps handle it, and the
	 * subject carries the device model and Android release. If no app can take the intent,
	 * startActivity throws and the catch shows a toast.
	 */
	public void FeedBack(View view) {
		try {
			androidVersion = Build.VERSION.RELEASE;
			deviceModel = Build.MODEL;
			Intent i=new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL,new String[]{"feedback@mailhost.example"});
			i.putExtra(Intent.EXTRA_SUBJECT,"Feedback - Cool Master 1.2.7" + " [" + deviceModel +"-" + androidVersion + "]");
			i.putExtra(Intent.EXTRA_TEXT,"");
			startActivity(i);
		} catch (Exception e) {
			Toast.makeText(context, "Please Install app for email",Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens the app's store listing with an ACTION_VIEW intent.
	 */
	public void RateUs(View view){
		Intent i=new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.mivanex.coolmaster"));
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift);


		// context is set here, and FeedBack's toast uses it.
		context=this;
		starsImage=(ImageView)findViewById(R.id.starsImg);
		// GiftEntranceRunnable receives this activity and runs 500 ms later; starsImage is
		// assigned just before.
		handler.postDelayed(new GiftEntranceRunnable(this), 500);
		heading1Text=(TextView)findViewById(R.id.textView9);
		heading2Text=(TextView)findViewById(R.id.textView10);
		titleText=(TextView)findViewById(R.id.textView8);

		heading1Text.setTypeface(App.fontRegular);
		heading2Text.setTypeface(App.fontRegular);
		titleText.setTypeface(App.fontRegular);

		bannerAd = (AdView) findViewById(R.id.Ads);
		bannerAd.setAdListener(new GiftOverlayAdListener(this));
		bannerAd.loadAd(new AdRequest.Builder().build());

		nativeLargeAd = (NativeExpressAdView) findViewById(R.id.NativeLarge);
		nativeLargeAd.setAdListener(new GiftTextAdListener(this));
		nativeLargeAd.loadAd(new AdRequest.Builder().build());

		//Interstitial Ad
		interstitialAd = new InterstitialAd(this);

		// The ad unit id comes from a string resource and is set before loadAd, as the
		// interstitial requires.
		interstitialAd.setAdUnitId(getString(R.string.interserial_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new GiftRewardAdListener(this));

	}
}
