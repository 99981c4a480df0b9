/*
 * Shows the running processes held in HomeScreen.processList, displays the battery temperature and
 * plays a timed cool-down sequence. onCreate binds the views, loads ads and animations, and
 * registers a battery receiver. It then checks each process that is not on
 * IgnoreListActivity.ignoreList and removes the ignored ones from the shared list. The button
 * click bursts particles and posts RunningStopRunnable, while coolDown kills the checked processes
 * and schedules the later steps on the one shared handler. Temperatures follow the "tempunit"
 * preference and are saved to shared preferences.
 */
package com.mivanex.coolmaster;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivanex.coolmaster.adapter.RunningAppAdapter;
import com.mivanex.coolmaster.model.AppItem;
import com.mivanex.coolmaster.util.Utils;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.plattysoft.leonids.ParticleSystem;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RunningApps extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {
	public static boolean initialized = true;
	public float temperature = 0;
	/**
	 * Created while the activity is constructed on the main thread, so every posted runnable runs
	 * there, after the current callback such as onCreate returns.
	 */
	private Handler handler = new Handler();
	AdView ads1;
	MediaPlayer fanSound;
	int appCount;
	RelativeLayout mainLayout, animationLayout;
	private RelativeLayout headLayout, settingLayout, backLayout;
	RunningAppAdapter runningAdapter;
	ListView runningList;
	private ActivityManager activityManager;
	/**
	 * Raw list of AppItem objects that onCreate finds on the ignore list. Those same objects are
	 * then removed from processList.
	 */
	public ArrayList ignoredApps = new ArrayList();
	/**
	 * Raw list of boxed Integer positions into HomeScreen.processList. getTotalMemory sums the
	 * items at these positions, and the button click stores its size in appCount.
	 */
	ArrayList appIndexes = new ArrayList();
	private float lastTemperature;
	private String tempUnitSymbol;
	private TextView tempText, tempUnitText, titleText, subtitleText;
	Button coolDownButton;
	private RelativeLayout transparentLayout;
	boolean coolingDone;
	long timestamp;
	public BroadcastReceiver batteryReceiver = new RunningBatteryReceiver(this);

	RelativeLayout tickLayout, appLayout;

	AdView bannerAd;

	TextView desText, pleaseWaitText, killingMsg, memoryCleanMsg;

	ImageView sunImage, fanImage, snowImage, tickImage, fanBgImage;

	private ImageView shadowImage;

	AnimationDrawable fanDrawable;

	private Animation fromMiddleAnim, heartbeatAnim;

	Animation shakeAnim, downFromMiddleAnim, bottomTopAnim, toMiddleAnim,
			rotateAnim, topBottomFadeInAnim, growFromMiddleAnim, fadeInAnim;

	InterstitialAd interstitialAd;

	/**
	 * Chooses the image shown when toMiddleAnim ends: true for the tick, false for the fan. It
	 * flips each time fromMiddleAnim ends.
	 */
	boolean tickPhase = true;

	private ImageView appImg1, appImg2, appImg3, appImg4;

	Format dateFormat = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss aa");

	Context context;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	AnimationAdapter animationAdapter;

	public void updateTemperature(float temp) {
		// The unset default 0 is treated like 1, Celsius. Only 2 converts the reading to
		// Fahrenheit.
		int prefType = prefs.getInt("tempunit", 0);

		if (prefType == 1) {
			tempUnitSymbol = "°C";
			temperature = temp;

		} else if (prefType == 2) {
			tempUnitSymbol = "°F";
			temperature = Utils.celsiusToFahrenheit(temp);

		} else {
			tempUnitSymbol = "°C";
			temperature = temp;
		}

		lastTemperature = temperature;

		// Float concatenation prints the Float.toString form, for example 36.5 shows as "36.5".
		// convertTemperatureUnit later parses this text back with Float.valueOf.
		tempText.setText(temperature + "");

		tempUnitText.setText(tempUnitSymbol + "");

		// Stored in Celsius, as every reader of "tempValue" takes it.
		prefsEditor.putFloat("tempValue", temp);

		prefsEditor.commit();
	}

	public void coolDown(float tempFinal) {
		// Records the moment of cooling before any process is killed: milliseconds under "time",
		// seconds from Utils under "unixTime", and "tempVal" set to 1, all in one commit.
		long time = System.currentTimeMillis();

		prefsEditor.putLong("time", time);

		long unixTime = Utils.currentTimeSeconds();

		prefsEditor.putLong("unixTime", unixTime);

		prefsEditor.putInt("tempVal", 1);

		prefsEditor.commit();

		// Kill checked processes; the index only advances when nothing was removed
		for (int i = 0; i < HomeScreen.processList.size();) {
			if (HomeScreen.processList.get(i).isChecked()) {
				String pkg = HomeScreen.processList.get(i).getPackageName();

				activityManager.killBackgroundProcesses(pkg);

				HomeScreen.processList.remove(i);

				// The adapter was built on this same list, so it is refreshed after each removal.
				// Example: [A checked, B, C checked] removes A at i=0, keeps B by moving to i=1,
				// then removes C, leaving [B].
				runningAdapter.notifyDataSetChanged();
			} else {
				i++;
			}
		}

		// Each delay counts from this call, not from the previous post: ShowAnim at 500 ms, the
		// list at 1500, StartCooling at 1600, HideMainLayout at 5000, StopCooling at 6500,
		// HideSnow at 7500, the result at 7700 and 8700, and the tips at 12500.
		handler.postDelayed(new RunningShowListRunnable(this), 1500);
		handler.postDelayed(new HideSnowRunnable(this), 7500);

		handler.postDelayed(new ShowAnimRunnable(this), 500);
		handler.postDelayed(new HideMainLayoutRunnable(this), 5000);

		handler.postDelayed(new StartCoolingRunnable(this), 1600);
		// All steps go through the shared handler, so onDestroy can cancel the ones still pending.
		handler.postDelayed(new StopCoolingRunnable(this), 6500);

		// tempFinal reaches the screen only through this runnable, because coolDown itself never
		// writes the shown temperature.
		handler.postDelayed(new ShowResultRunnable(this, tempFinal), 7700);

		handler.postDelayed(new ShowResultViewsRunnable(this), 8700);
		handler.postDelayed(new OpenCoolingTipsRunnable(this), 12500);
	}

	public void openGraph() {
		Intent intent = new Intent(context, GraphActivity.class);

		// Because finish follows, the graph screen replaces this one rather than stacking on top
		// of it.
		startActivity(intent);

		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

		finish();
	}

	public void convertTemperatureUnit() {
		String tempUnit = null, text;

		Float result = null;

		// tempText is null when onCreate failed before binding it. The whole conversion is then
		// skipped.
		if (tempText != null) {
			text = tempText.getText().toString();

			tempUnit = tempUnitText.getText().toString();

			int prefType = prefs.getInt("tempunit", 0);

			if (prefType == 1) {
				// Converts only when the shown unit differs from the preference, so repeated
				// onResume calls never convert the same value twice. For example, "98.6" shown in
				// °F with preference 1 becomes fahrenheitToCelsius(98.6) in °C.
				if (!tempUnit.equals("°C")) {
					result = Utils.fahrenheitToCelsius(Float.valueOf(text));

					tempText.setText(result + "");
					tempUnitText.setText("°C");

				}

				tempUnitSymbol = "°C";
			}

			else if (prefType == 2) {
				if (!tempUnit.equals("°F")) {
					result = Utils.celsiusToFahrenheit(Float.valueOf(text));

					tempText.setText(result + "");
					tempUnitText.setText("°F");
				}

				tempUnitSymbol = "°F";
			}

			else
				tempUnitSymbol = null;

			// result stays null when no conversion ran, which leaves temperature unchanged.
			if (result != null)
				temperature = result;
		}
	}

	/**
	 * Sums getMemory() of the items listed in appIndexes. An index past the end of processList, for
	 * example after coolDown has removed items, is logged and skipped.
	 */
	public float getTotalMemory() {
		float totalMem = 0;

		for (int i = 0; i < appIndexes.size(); i++) {
			try {
				// The raw list returns an Object. Casting it to Integer unboxes it for get(int)
				// instead of calling get(Object).
				float memory = (float) HomeScreen.processList.get(
						(Integer) appIndexes.get(i)).getMemory();

				totalMem += memory;

			} catch (Exception e) {
				Log.e("", "" + e.getMessage());
			}
		}

		return totalMem;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		try {
			// Compared by identity. onCreate attaches this listener only to toMiddleAnim and
			// fromMiddleAnim.
			if (arg0 == toMiddleAnim) {
				if (tickPhase == true) {
					fanBgImage.setVisibility(View.GONE);

					fanImage.setImageResource(R.drawable.tick);

					// Tick phase only: schedules RunningHide, RunningShow and RunningAnimate at
					// 1000, 1800 and 2600 ms after the image swap.
					handler.postDelayed(new RunningHideRunnable(this), 1000);
					handler.postDelayed(new RunningShowRunnable(this), 1800);
					handler.postDelayed(new RunningAnimateRunnable(this), 2600);

				} else {
					fanImage.setImageResource(R.drawable.fan_image);
				}

				// Replaces the finished first half of the flip with fromMiddleAnim, whose end then
				// flips tickPhase. Each full flip therefore alternates between tick and fan.
				fanImage.clearAnimation();
				fanImage.setAnimation(fromMiddleAnim);
				fanImage.startAnimation(fromMiddleAnim);
			}

			else
				tickPhase = !tickPhase;
		} catch (Exception e) {
			Log.e("Exception", "RunningApps onAnimationEnd: " + e.getMessage());
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	@Override
	public void onBackPressed() {
		// Back leads to the graph screen, not the previous one. openGraph has already called
		// finish before the default back handling runs.
		openGraph();

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.settingLay :
				Intent intent = new Intent(context, SettingActivity.class);
	
				startActivity(intent);
	
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
	
				finish();
	
				break;
			case R.id.backlay :
				openGraph();
				break;
			case R.id.button :
				try {
					showStarBurst(v);
	
					// Takes a snapshot of how many positions are selected, a second before
					// RunningStopRunnable runs.
					appCount = appIndexes.size();
	
					handler.postDelayed(new RunningStopRunnable(this), 1000);
					break;
	
				} catch (Exception e) {
					Log.e("Exception",
							"RunningApps coolDownButton: " + e.getMessage());
				}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		prefsEditor = prefs.edit();

		// The player uses the application context and is released in onDestroy.
		fanSound = MediaPlayer.create(getApplicationContext(),
				R.raw.fan_sound);

		prefsEditor.putInt("layout", 0);

		prefsEditor.commit();

		SettingActivity.openRunningApps = true;

		setContentView(R.layout.activity_running_list);

		context = this;

		settingLayout = (RelativeLayout) findViewById(R.id.settingLay);

		// Bound outside the try, so the settings click still works if a later view lookup fails.
		settingLayout.setOnClickListener(this);
		
		// Any failure here is logged and the rest of this block is skipped. The ignore-list
		// filtering below still runs; if runningAdapter was never built, its refresh fails and
		// each item's catch logs it.
		try {
			sunImage = (ImageView) findViewById(R.id.sunImage);
			tickImage = (ImageView) findViewById(R.id.tickImage);
			fanBgImage = (ImageView) findViewById(R.id.fanBg);

			shadowImage = (ImageView) findViewById(R.id.shadowimg);

			headLayout = (RelativeLayout) findViewById(R.id.headlay);

			backLayout = (RelativeLayout) findViewById(R.id.backlay);

			runningList = (ListView) findViewById(R.id.runningList);

			mainLayout = (RelativeLayout) findViewById(R.id.mainLay);

			animationLayout = (RelativeLayout) findViewById(R.id.animation_lay);

			coolDownButton = (Button) findViewById(R.id.button);

			snowImage = (ImageView) findViewById(R.id.snowImage);
			fanImage = (ImageView) findViewById(R.id.fanImg);
			bannerAd = (AdView) findViewById(R.id.bannerAd);
			ads1 = (AdView) findViewById(R.id.Ads1);

			transparentLayout = (RelativeLayout) findViewById(R.id.tranparent);
			tickLayout = (RelativeLayout) findViewById(R.id.tickLay);
			appLayout = (RelativeLayout) findViewById(R.id.appLay);

			appImg1 = (ImageView) findViewById(R.id.appImg1);
			appImg2 = (ImageView) findViewById(R.id.appImg2);
			appImg3 = (ImageView) findViewById(R.id.appImg3);
			appImg4 = (ImageView) findViewById(R.id.appImg4);

			// Uses the first four processes in list order, before the ignored apps are removed
			// below.
			try {
				appImg1.setImageDrawable(HomeScreen.processList.get(0).getIcon());
				appImg2.setImageDrawable(HomeScreen.processList.get(1).getIcon());
				appImg3.setImageDrawable(HomeScreen.processList.get(2).getIcon());
				appImg4.setImageDrawable(HomeScreen.processList.get(3).getIcon());
			} catch (IndexOutOfBoundsException e) {
				// Fewer than four running processes: the images past the last one stay empty.
			}

			titleText = (TextView) findViewById(R.id.textView);
			subtitleText = (TextView) findViewById(R.id.textView13);

			tempText = (TextView) findViewById(R.id.tempText);
			tempUnitText = (TextView) findViewById(R.id.tempUnitTextView);
			desText = (TextView) findViewById(R.id.desText);

			pleaseWaitText = (TextView) findViewById(R.id.pleaseWaitText);
			killingMsg = (TextView) findViewById(R.id.killingMsg);
			memoryCleanMsg = (TextView) findViewById(R.id.memoryCleanMsg);

			titleText.setTypeface(App.fontRegular);
			subtitleText.setTypeface(App.fontBold);
			tempText.setTypeface(App.fontRegular);
			tempUnitText.setTypeface(App.fontRegular);
			desText.setTypeface(App.fontRegular);

			pleaseWaitText.setTypeface(App.fontRegular);
			killingMsg.setTypeface(App.fontRegular);
			memoryCleanMsg.setTypeface(App.fontRegular);

			bannerAd.setAdListener(new RunningAdListener(this));

			bannerAd.loadAd(new AdRequest.Builder().build());

			ads1.setAdListener(new AdsVisibleAdListener(this));

			ads1.loadAd(new AdRequest.Builder().build());

			interstitialAd = new InterstitialAd(this);

			interstitialAd.setAdUnitId(getString(R.string.interserial_id));

			interstitialAd.loadAd(new AdRequest.Builder().build());

			interstitialAd
					.setAdListener(new AdCloseListener(this));

			coolDownButton.setOnClickListener(this);

			// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last battery
			// state at once and then each change. onDestroy unregisters it.
			context.registerReceiver(batteryReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));

			rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);

			topBottomFadeInAnim = AnimationUtils.loadAnimation(context,
					R.anim.topbottom_fadein);
			growFromMiddleAnim = AnimationUtils.loadAnimation(context,
					R.anim.grow_from_middle);

			fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);

			shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);

			downFromMiddleAnim = AnimationUtils.loadAnimation(this,
					R.anim.down_from_middle);

			bottomTopAnim = AnimationUtils.loadAnimation(this,
					R.anim.bottomtop);

			toMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.to_middle);

			toMiddleAnim.setAnimationListener(this);

			fromMiddleAnim = AnimationUtils.loadAnimation(this,
					R.anim.from_middle);

			heartbeatAnim = AnimationUtils.loadAnimation(this, R.anim.heartbeat);

			fromMiddleAnim.setAnimationListener(this);

			activityManager = (ActivityManager) context
					.getSystemService(ACTIVITY_SERVICE);

			// The adapter is given HomeScreen.processList, the same list that this method and
			// coolDown remove from. Each of those removals calls notifyDataSetChanged.
			runningAdapter = new RunningAppAdapter(RunningApps.this,
					R.layout.running_item, HomeScreen.processList);
			
			// Timing: LoadLastCooled runs on the next loop pass, SetupList at 100 ms, the
			// background animation at 500, the app layout at 1000 and the button at 1500. All of
			// them run after onCreate returns, so they see the list already filtered below.
			handler.postDelayed(new StartBackgroundAnimRunnable(this), 500);
			
			handler.post(new LoadLastCooledRunnable(this));
			handler.postDelayed(new ShowAppLayoutRunnable(this), 1000);
			handler.postDelayed(new ShowCoolDownButtonRunnable(this), 1500);
			handler.postDelayed(new SetupListRunnable(this), 100);
			
			runningList.setOnItemClickListener(new RunningItemClickListener(this));

			backLayout.setOnClickListener(this);

			// From Lollipop on, the header casts a real elevation shadow. Older versions show a
			// shadow image instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				headLayout.setElevation(10);
			else
				shadowImage.setVisibility(View.VISIBLE);

			// Every position is selected at first; each ignore-list item removed below drops the
			// last one.
			for (int i = 0; i < HomeScreen.processList.size(); i++) {
				appIndexes.add(i);
			}
		} catch (Exception e) {
			Log.e("Exception", "RunningApps: " + e.getMessage());
		}
		
		for (int i = 0; i < HomeScreen.processList.size(); i++) {
			AppItem appItem = HomeScreen.processList.get(i);

			// A result of 1 marks the package as ignored. Any other result keeps the app and
			// checks it for cooling.
			int index = Utils.searchPackageNegated(
					IgnoreListActivity.ignoreList,
					appItem.getPackageName());

			if (index == 1) {
				ignoredApps.add(appItem);

			}
			else
				HomeScreen.processList.get(i).setChecked(true);
		}
		
		for (int i = 0; i < ignoredApps.size(); i++) {
			try {
				AppItem item = (AppItem) ignoredApps.get(i);

				// The cast below makes this call remove(Object), deleting the value equal to the
				// new size, not the element at that position. Example: with positions 0–4 and two
				// ignored apps, the removals drop 4 and then 3, leaving 0–2.
				HomeScreen.processList.remove(item);
				// The shrunk list has one position fewer to sum.
				appIndexes.remove((Integer) HomeScreen.processList.size());

				runningAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				Log.e("", "" + e.getMessage());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			// A null token clears every pending runnable on this handler, so no delayed step
			// touches the destroyed activity.
			handler.removeCallbacksAndMessages(null);
			// If onCreate failed before registering, this call throws and the exception is logged
			// below.
			unregisterReceiver(batteryReceiver);
			fanSound.release();
		} catch (Exception e) {
			Log.e("Exception", "RunningApps onDestroy: " + e.getMessage());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Re-applies the unit preference to the shown text, since it may have changed while
			// the activity was paused.
			convertTemperatureUnit();

		} catch (Exception e) {
			Log.e("Exception", "RunningApps onResume: " + e.getMessage());
		}
	}

	public void showStarBurst(View target) {
		// A pool of at most 100 star particles, each living 800 ms. oneShot then emits 100 of them
		// at once from the target view.
		ParticleSystem explode = new ParticleSystem(
				this, 100, R.drawable.orange_star, 800L);

		explode.setScaleRange(0.7f, 1.3f);
		explode.setSpeedRange(0.1f, 0.25f);
		// A small constant acceleration at 90 degrees pulls the stars toward the bottom of the
		// screen, and each one fades out over its last 200 ms.
		explode.setAcceleration(0.0001f, 90);
		explode.setRotationSpeedRange(90.0f, 180.0f);
		explode.setFadeOut(200L, new AccelerateInterpolator());
		explode.oneShot(target, 100);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
