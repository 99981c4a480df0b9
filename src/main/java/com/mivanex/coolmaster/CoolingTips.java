/*
 * Shows a tips screen that either reports a lowered temperature or offers to detect apps, chosen
 * by the stored "layout" preference. onCreate runs setupViews, which inflates the layout, wires
 * click handlers, reads preferences, starts several delayed runnables and loads three ads;
 * showTemperature writes the value in the chosen unit into the included panel. The OK button, the
 * settings row and the four see-more rows each start another activity and finish this one. A
 * battery receiver is registered in onStart and removed in onStop, and back presses are counted so
 * the default back action runs when the count reaches two.
 */
package com.mivanex.coolmaster;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mivanex.coolmaster.util.Utils;

import java.util.Random;

public class CoolingTips extends Activity implements View.OnClickListener{

	/**
	 * Counts back presses; onBackPressed resets it to zero when it reaches two.
	 */
	int backPressCount;

	//Animations
	Animation pulseAnimation,downFromMiddleAnimation,growFromMiddleAnimation;
	Animation rotateAnimation;
	Animation bottomTopAnimation;
	//Layouts
	RelativeLayout cooledTempLayout;
	RelativeLayout coolerLayout;
	//TextView
	private TextView cpuHotText,tempText,cooledTempText,cooledUnitText,unitText,littleText;
	private TextView cpuHotUnitText;
	private TextView cpuHotTitleText;
	private TextView optText,insText;
	private TextView heading1Text,heading2Text,heading3Text,heading4Text,heading5Text,heading6Text,titleText;
	private RelativeLayout littleHighLayout,addCardsLayout,optimizedLayout;

	Context context;
	public float currentTemperature = 0;
	private float currentTemp;
	private boolean detectAppsMode = false;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Float tempCache=0.0f;
	public float cooledTemp=0.0f;
	Button okButton;
	private boolean showIntro = true;
	/**
	 * Candidate amounts subtracted from the stored temperature; random.nextInt(6) picks index 0 to
	 * 5, so the array must keep at least six entries.
	 */
	private double[] tempOffsets={0.5,1.0,1.5,2.0,2.5,3.0};

	/**
	 * Copy of the "layout" preference: 0, which is also the default when unset, selects the
	 * lowered-temperature view, and any other value selects the detect-apps view.
	 */
	int layoutMode;
	private Random random=new Random();
	Handler handler = new Handler();
	long lastTime, currentTime, elapsedTime;

	private String unitSymbol;

	private boolean animating =true;

	private View includeView;
	ImageView smartDeviceWorksImage,causeOverheatImage,damageOverHeatImage,causeOfOverHeatImage,rippleImage,tickImage;

	float rawTemperature;
	private RelativeLayout smartDeviceWorksSeeMoreLayout,phoneTempSeeMoreLayout,causeOverHeatSeeMoreLayout
	,damageOverHeatSeeMoreLayout,settingLayout;
	AdView bannerAd;
	NativeExpressAdView nativeLargeAd,nativeMediumAd;

	public void Gift(View view) {
		Intent i=new Intent(context,GiftActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Must run before any findViewById in this activity because it calls setContentView; onCreate
	 * relies on that when it looks up the ripple image afterwards.
	 */
	public void setupViews(){

		context = this;
		prefs=PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = prefs.edit();

		// The theme is applied before setContentView so the inflated views are created with it.
		context.setTheme(R.style.AppTheme);
		setContentView(R.layout.activity_cooling_tips);

		growFromMiddleAnimation = AnimationUtils.loadAnimation(this,R.anim.grow_from_middle);
		bottomTopAnimation=AnimationUtils.loadAnimation(this, R.anim.bottomtop);

		heading1Text = (TextView) findViewById(R.id.textView9);
		heading2Text = (TextView) findViewById(R.id.textView10);
		heading3Text = (TextView) findViewById(R.id.textView11);
		heading4Text = (TextView) findViewById(R.id.textView12);
		heading5Text = (TextView) findViewById(R.id.textView13);
		heading6Text = (TextView) findViewById(R.id.textView14);
		titleText = (TextView) findViewById(R.id.textView8);

		smartDeviceWorksImage = (ImageView) findViewById(R.id.smartDeviceWorksImg);
		causeOverheatImage = (ImageView) findViewById(R.id.causeOverheatImg);
		damageOverHeatImage = (ImageView) findViewById(R.id.damageOverHeatImg);
		causeOfOverHeatImage = (ImageView) findViewById(R.id.causeOfOverHeatImg);

		smartDeviceWorksSeeMoreLayout = (RelativeLayout) findViewById(R.id.smartDeviceWorksSeeMoreLay);
		causeOverHeatSeeMoreLayout = (RelativeLayout) findViewById(R.id.causeOverHeatSeeMoreLay);
		damageOverHeatSeeMoreLayout = (RelativeLayout) findViewById(R.id.damageOverHeatSeeMoreLay);
		phoneTempSeeMoreLayout = (RelativeLayout) findViewById(R.id.phoneTempSeeMoreLay);

		smartDeviceWorksSeeMoreLayout.setOnClickListener(this);
		causeOverHeatSeeMoreLayout.setOnClickListener(this);
		damageOverHeatSeeMoreLayout.setOnClickListener(this);
		phoneTempSeeMoreLayout.setOnClickListener(this);

		settingLayout=(RelativeLayout) findViewById(R.id.settingLay);
		settingLayout.setOnClickListener(this);

		// Clears a static flag on SettingActivity each time this screen is built.
		SettingActivity.openRunningApps = false;

		okButton=(Button)findViewById(R.id.okButton);
		okButton.setOnClickListener(this);
		Handler handler = new Handler();
		// ShowOkButtonRunnable receives this activity and runs about two seconds after setup on
		// this thread's looper.
		handler.postDelayed(new ShowOkButtonRunnable(this), 2000);
		includeView=findViewById(R.id.includeId);
		cpuHotTitleText=(TextView)includeView.findViewById(R.id.cpuhotTxt);

		tickImage=(ImageView)includeView.findViewById(R.id.tickImage);
		cooledTempLayout = (RelativeLayout)includeView.findViewById(R.id.cooledTempLay);

		littleHighLayout=(RelativeLayout)includeView.findViewById(R.id.littleHigh_Layout);
		// Both result panels start hidden; the branch below makes one of them visible.
		littleHighLayout.setVisibility(View.GONE);
		addCardsLayout=(RelativeLayout)includeView.findViewById(R.id.addCardsLay);

		optimizedLayout=(RelativeLayout)includeView.findViewById(R.id.optimized_Layout);
		coolerLayout=(RelativeLayout)includeView.findViewById(R.id.coolerLay);
		optimizedLayout.setVisibility(View.GONE);

		cpuHotText=(TextView)includeView.findViewById(R.id.cpuhotTxt);
		tempText=(TextView)includeView.findViewById(R.id.TemTxt);

		cooledTempText=(TextView)includeView.findViewById(R.id.CooledTemTxt);
		cooledUnitText=(TextView)includeView.findViewById(R.id.cooledUnitTxt);

		unitText=(TextView)includeView.findViewById(R.id.unitTxt);
		littleText=(TextView)includeView.findViewById(R.id.littleTxt);
		cpuHotUnitText=(TextView)includeView.findViewById(R.id.cpuhotTxt);
		optText=(TextView)includeView.findViewById(R.id.optTxt);
		insText=(TextView)includeView.findViewById(R.id.insTxt);

		//if optimized,else detecting
		layoutMode = prefs.getInt("layout", 0);
		// With no stored "layout" value getInt returns 0, so this branch runs.
		if (layoutMode == 0) {
			detectAppsMode = false;
			okButton.setText(getResources().getString(R.string.ok));
			optimizedLayout.setVisibility(View.VISIBLE);
			int offsetIndex = random.nextInt(6);
			// The chosen double becomes a string with an f suffix, for example 1.5 becomes "1.5f",
			// which Float.valueOf parses back to 1.5f.
			float offset=Float.valueOf(tempOffsets[offsetIndex]+"f");
			currentTemperature = prefs.getFloat("tempValue", 0);

			// A stored temperature of 0, the default when "tempValue" is unset, skips both the
			// cooled display and the "Cooled_Temp" write.
			if(currentTemperature!=0)
			{
				currentTemp = currentTemperature;

				currentTemp = currentTemp - offset;
				// Rounds down at two decimals: 40.0 minus 1.5 gives 38.5, times 100 is 3850, floor
				// and divide give 38.5, while 38.567 would give 38.56. The unrounded value is what
				// gets stored below.
				double cp = Math.floor(currentTemp*100)/100;
				prefsEditor.putFloat("Cooled_Temp", currentTemp);
				prefsEditor.commit();
				showTemperature(Utils.roundToTwoDecimals(cp));
			}// to avoid executing if currentTemperature = 0

			// The cooler panel is handled 600 ms later through the included view's message queue.
			includeView.postDelayed(new ShowCoolerLayoutRunnable(this), 600);
		}else {
			detectAppsMode = true;
			okButton.setText(getResources().getString(R.string.detect_apps));
			// In this mode the OK button later opens HomeScreen instead of GraphActivity.
			littleHighLayout.setVisibility(View.VISIBLE);
		}

		// Runs in both modes, after the branch has chosen which panel is visible.
		scheduleTickReveal();




		growFromMiddleAnimation.setAnimationListener(new TipsAnimationListener(this));

		//Text Fonts
		cpuHotText.setTypeface(App.fontRegular);tempText.setTypeface(App.fontRegular);
		cooledUnitText.setTypeface(App.fontRegular);cooledTempText.setTypeface(App.fontRegular);
		unitText.setTypeface(App.fontRegular);littleText.setTypeface(App.fontRegular);cpuHotUnitText.setTypeface(App.fontRegular);
		optText.setTypeface(App.fontRegular);insText.setTypeface(App.fontRegular);

		heading1Text.setTypeface(App.fontBold);
		heading2Text.setTypeface(App.fontLight);
		heading3Text.setTypeface(App.fontBold);
		heading4Text.setTypeface(App.fontLight);
		heading5Text.setTypeface(App.fontBold);
		heading6Text.setTypeface(App.fontLight);

		okButton.setTypeface(App.fontRegular);titleText.setTypeface(App.fontRegular);

		// Each of the three ad views gets its own listener and a fresh default AdRequest, and all
		// load during setup.
		bannerAd = (AdView) findViewById(R.id.Ads);
		bannerAd.setAdListener(new TopAdListener(this));
		bannerAd.loadAd(new AdRequest.Builder().build());

		nativeLargeAd = (NativeExpressAdView) findViewById(R.id.NativeLarge);
		nativeLargeAd.setAdListener(new BottomAdListener(this));
		nativeLargeAd.loadAd(new AdRequest.Builder().build());

		nativeMediumAd = (NativeExpressAdView) findViewById(R.id.NativeMedium);
		nativeMediumAd.setAdListener(new CoolingTipsAdListener(this));
		nativeMediumAd.loadAd(new AdRequest.Builder().build());

	}



	/**
	 * The unit comes from the "tempunit" preference: 2 converts through Utils.celsiusToFahrenheit
	 * and shows °F, while 1 and any other value, including the default 0, keep the Celsius input.
	 * The same number and symbol go to both the current and the cooled text pairs, and any
	 * exception is only logged.
	 */
	public void showTemperature(float temp){
		try {
			int unitViewType=prefs.getInt("tempunit",0);
			if(unitViewType==1)
			{
				unitSymbol="\u00b0C";
				cooledTemp=temp;
			}
			else if(unitViewType==2)
			{
				unitSymbol="\u00b0F";
				cooledTemp=Utils.celsiusToFahrenheit(temp);
			}
			else{
				unitSymbol="\u00b0C";
				cooledTemp=temp;
			}

			// Concatenation uses Java's default float formatting, so 38.5 shows as "38.5" and 38.0
			// as "38.0".
			tempText.setText(""+cooledTemp);
			unitText.setText(""+unitSymbol);
			cooledTempText.setText(""+cooledTemp);
			cooledUnitText.setText(""+unitSymbol);
		} catch(Exception e) {
			Log.e("Exception", "RunningApps batteryInfoReceiver: "+e.getMessage());
		}
	}

	/**
	 * Posts TipsPostRunnable to run 1500 ms later through a new Handler bound to the calling
	 * thread's looper.
	 */
	public void scheduleTickReveal() {
		AnimationUtils.loadAnimation(context,R.anim.push_right_in);
		Handler handler=new Handler();
		handler.postDelayed(new TipsPostRunnable(this), 1500);
	}

	/**
	 * Finishing after starting Help removes this screen, so going back from Help does not return
	 * here.
	 */
	public void openHelp() {
		Intent i= new Intent(context,Help.class);
		startActivity(i);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		finish();
	}

	@Override
	public void onBackPressed() {
		// The first press shows a toast; on the second the count is reset before the default back
		// handling closes the activity. A TipsDelayRunnable thread is started on every press.
		backPressCount++;
		if(backPressCount == 1){
			Toast.makeText(getApplicationContext(), "Press again to exit", Toast.LENGTH_SHORT).show();
		}
		new Thread(new TipsDelayRunnable(this)).start();
		if(backPressCount == 2){
			backPressCount=0;
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		// All four see-more rows share openHelp, and every navigating branch also finishes this
		// activity.
		switch(view.getId()) {

		case R.id.settingLay:
			Intent j= new Intent(context,SettingActivity.class);
			startActivity(j);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			finish();
			break;

		case R.id.smartDeviceWorksSeeMoreLay:
			openHelp();
			break;

		case R.id.causeOverHeatSeeMoreLay:
			openHelp();
			break;

		case R.id.damageOverHeatSeeMoreLay:
			openHelp();
			break;

		case R.id.phoneTempSeeMoreLay:
			openHelp();
			break;

		case R.id.okButton:
			// detectAppsMode is fixed in setupViews from the "layout" preference.
			if(detectAppsMode){
				Intent i= new Intent(context,HomeScreen.class);
				startActivity(i);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
			}else {
				Intent k= new Intent(context,GraphActivity.class);
				startActivity(k);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setupViews sets the content view, so it must come before the ripple lookup below.
		setupViews();

		rippleImage = (ImageView) findViewById(R.id.rippleImg);

		// Uses the handler field, posting TipsPulseRunnable 200 ms after creation.
		handler.postDelayed(new TipsPulseRunnable(this), 200);


	}

	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the latest
	 * battery state at once; context is already set because setupViews runs in onCreate, which
	 * precedes onStart.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Registered on every start and removed in onStop.
		context.registerReceiver(this.batteryReceiver,
				new IntentFilter(
						Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onStop(){
		super.onStop();

		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// that case is caught and printed so onStop still completes.
		try {
			unregisterReceiver(batteryReceiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created with the activity instance before onCreate runs, so the same receiver object is
	 * registered and unregistered on each start and stop.
	 */
	public BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

}
