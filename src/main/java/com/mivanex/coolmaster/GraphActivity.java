/*
 * Shows CPU load, RAM and battery temperature on arc gauges and text labels, and starts a star
 * burst followed by a delayed runnable when the scan button is tapped. onCreate loads two native
 * ads and binds the views. It then schedules helper runnables at 50, 500, 2000 and 3000 ms,
 * restores the last saved temperature from shared preferences and registers a battery-change
 * receiver. onStart binds ServiceReader and starts a monitor thread, which onStop interrupts;
 * onResume starts the service and posts refreshRunnable, and onPause removes it and stops the
 * service. The public and package fields are shared with the helper runnables and listeners, each
 * of which is given this activity.
 */
package com.mivanex.coolmaster;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mivanex.coolmaster.util.Utils;
import com.plattysoft.leonids.ParticleSystem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class GraphActivity extends AppCompatActivity implements View.OnClickListener{


	/**
	 * Static, so every instance shares it; updateCpuLabel stores the rounded CPU percentage plus
	 * 10 here.
	 */
	public static int cpuValue = 0;
	
	ArcProgress cpuArcProgress, ramArcProgress;
	
	/**
	 * Filled in onCreate to decide whether the stored temperature is recent enough to count as
	 * current.
	 */
	long lastSavedTime, currentTime, timeSinceSave;


	TextView tempValueText, cpuLabel, ramLabel, tempUnitText;

	Handler handler = new Handler();
	
	Animation bottomToTopAnim;	
	Animation blinkAnim;
	FrameLayout adPlaceholder;
	LinearLayout cardsLayout;
	TextView statusText;
	Button detectAppsButton;
	public double lastTempValue = 0;
	public float tempValue = 0;
	public int ramProgress = 0;
	int rawTemperature;
	float usedMemoryMb, usedMemoryPercent;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	Intent serviceIntent;
	
	DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
	
	/**
	 * All three formats use US symbols, so the decimal separator is always '.', which
	 * Float.parseFloat in updateCpuLabel needs; a comma-decimal locale would make that parse fail.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("##,###,##0", symbols);
	private DecimalFormat oneDecimalFormat = new DecimalFormat("##0.0", symbols);
	private DecimalFormat singleDecimalFormat = new DecimalFormat("0.#", symbols);
	
	private String tempUnit;
	
	private String cpuText;
	private float cpuParsed;
	private int cpuRounded;
	private long availableMemoryMb;
	
	
	int totalMemoryMb;
	
	NativeExpressAdView largeAdView, mediumAdView;
	
	ServiceReader serviceReader;
	
	/**
	 * Only the first element of newCpuStats is read: it is formatted to one decimal, parsed back
	 * and rounded. For example, 37.46 gives "37.5", then 37.5f, then 38: the label shows "38" and
	 * cpuValue becomes 48. An empty list or a non-numeric element throws, and the exception is
	 * logged with no field changed.
	 */
	void updateCpuLabel(TextView processTextView, TextView cpuLabel, List newCpuStats, List... milestoneHolder){
		try{
			cpuText = 	oneDecimalFormat.format(newCpuStats.get(0));
			cpuParsed = Float.parseFloat(cpuText);
			cpuRounded = Math.round(cpuParsed);
			cpuLabel.setText(""+cpuRounded);
			cpuRounded = cpuRounded + 10;
			// Only the first call moves the CPU arc directly; once progressInitialized is 1, later
			// calls only update cpuValue.
			if(progressInitialized == 0){
				cpuArcProgress.setProgress(cpuRounded);
				progressInitialized = 1;
			}
			cpuValue = cpuRounded;
			
		}catch(Exception e){
			Log.e("Exception", "setTextLabelCPU Exception: "+e.getMessage());
		}
		

	}

	int progressInitialized = 0;
	
	/**
	 * Lets a background thread hand a value to GraphCpuProgressRunnable, which then runs on the UI
	 * thread.
	 */
	void runOnUi(int value){
		runOnUiThread(
	    	new GraphCpuProgressRunnable(GraphActivity.this, value));
	  }
	  

	/**
	 * The reading is taken as Celsius. The "tempunit" preference value 2 converts it to
	 * Fahrenheit, while 0, 1 and any other value keep Celsius. tempValue keeps the converted
	 * figure, so callers that read it afterwards see the displayed unit.
	 */
	public void updateTemperature(float newReading){
		try{

			int temperatureUnit = prefs.getInt("tempunit", 0);
			switch (temperatureUnit) {
				case 0:
					tempUnit = "°C";
					tempValue = newReading;
					break;
				case 1:
					tempUnit = "°C";
					tempValue = newReading;
					break;
				case 2:
					tempUnit = "°F";
					tempValue = Utils.celsiusToFahrenheit(newReading);
					break;
				default:
					tempUnit = "°C";
					tempValue = newReading;
					break;
			}

			// Float concatenation prints Java's float text, for example 36.6f as "36.6", with no
			// rounding applied.
			tempValueText.setText(tempValue + "");
			tempUnitText.setText("" + tempUnit);
		}catch(Exception e){
			Log.e("Exception", "RunningApps batteryInfoReceiver: "+e.getMessage());
		}
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graph);
		// appContext must be set here, because the preferences lookup below and the receiver
		// registration use it.
		appContext = this;
		handler.postDelayed(new GraphThemeRunnable(this), 50);
		largeAdView = (NativeExpressAdView) findViewById(R.id.NativeLarge);
		largeAdView.setAdListener(new GraphFirstAdListener(this));
		AdRequest largeAdRequest = new AdRequest.Builder().build();
		largeAdView.loadAd(largeAdRequest);
		mediumAdView = (NativeExpressAdView) findViewById(R.id.NativeMedium);
		mediumAdView.setAdListener(new GraphSecondAdListener(this));
		// Create an ad request.
		AdRequest mediumAdRequest = new AdRequest.Builder().build();
		mediumAdView.loadAd(mediumAdRequest);

		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		prefsEditor = prefs.edit();
		tempUnitText = (TextView) findViewById(R.id.tempUnitTextView);
		// animateRightLeft and ramLabel both look up R.id.textView9, so the INVISIBLE set on
		// animateRightLeft applies to the same view that ramLabel styles.
		animateRightLeft = (TextView) findViewById(R.id.textView9);
		cpuArcProgress = (ArcProgress) findViewById(R.id.arc_progress);
		ramArcProgress = (ArcProgress) findViewById(R.id.ram_progrees);
		detectAppsButton = (Button) findViewById(R.id.detectApps);
		adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		cardsLayout = (LinearLayout) findViewById(R.id.mainCardsLay);
		detectAppsButton.setOnClickListener(this);
		animateRightLeft.setVisibility(View.INVISIBLE);
		cpuLabel = (TextView) findViewById(R.id.textView);
		ramLabel = (TextView) findViewById(R.id.textView9);
		tempValueText = (TextView) findViewById(R.id.tempValue);
		tempUnitText = (TextView) findViewById(R.id.tempUnitTextView);
		statusText = (TextView) findViewById(R.id.textView10);
		cpuLabel.setTypeface(App.fontRegular);
		ramLabel.setTypeface(App.fontBold);
		tempValueText.setTypeface(App.fontRegular);
		tempUnitText.setTypeface(App.fontRegular);
		statusText.setTypeface(App.fontRegular);
		bottomToTopAnim = AnimationUtils.loadAnimation(this, R.anim.bottomtop);
		blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink);
	
		// The delays stagger the entry steps in order on the main thread: chart at 500 ms, table
		// at 2000 ms, then the thread runnable at 3000 ms.
		handler.postDelayed(new GraphShowChartRunnable(this), 500);
		handler.postDelayed(new GraphShowTableRunnable(this), 2000);
		handler.postDelayed(new GraphStartThreadRunnable(this), 3000);
		try{
			
			/**Reading stored data from the SharedPreferences file*/
			lastSavedTime = prefs.getLong("time", 0);
			currentTime = System.currentTimeMillis();
			timeSinceSave = currentTime - lastSavedTime;
			tempValue = prefs.getFloat("tempValue", 0);
			// The window is 2 * 60 * 1000 = 120000 ms. With no saved "time", lastSavedTime is 0,
			// the difference is huge and the else branch runs. In either branch, a stored value of
			// 0, which is also the default, shows nothing.
			if(timeSinceSave < 2 * 60 * 1000){
				if(tempValue!=0){
					lastTempValue = tempValue;
					handler.post(tempRunnable);
				}
				statusText.setText(getResources().getString(R.string.temperature_ok));

			}else{
				// An older reading is still shown, but directly through updateTemperature, and the
				// status text reports that it is not current.
				tempValue = prefs.getFloat("tempValue", 0);
				if(tempValue!=0){
					lastTemp = tempValue;
					lastTempValue = tempValue;
					updateTemperature(tempValue);
				}
				statusText.setText(getResources().getString(R.string.temperature_not_ok));
			}
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
			// battery intent right after registration; onDestroy unregisters it.
			appContext.registerReceiver(this.batteryReceiver, new IntentFilter( Intent.ACTION_BATTERY_CHANGED));
		}catch(Exception e){
			e.printStackTrace();
		}
	
		
	}
	
	float lastTemp;
	float displayTemp;
	float targetTemp;
	float tempStep;
	
	/**
	 * availMem is in bytes, and dividing by 1048576 (2^20) gives whole MB; for example, 1610612736
	 * gives 1536. If the lookup throws, the previous value is returned, which is 0 before any
	 * success.
	 */
	public long getAvailableMemory() {
		try{
			final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			availableMemoryMb = mi.availMem / 1048576L;
		}catch(Exception e){
			Log.e("Exception", "GraphActivity onStart: "+e.getMessage());
		}

	    return availableMemoryMb;
	}
	
	/**
	 * Reads only the first line of /proc/meminfo, such as "MemTotal: 3882184 kB". Splitting it on
	 * whitespace puts the kB figure at index 1, and integer division by 1024 truncates it to MB:
	 * 3882184 gives 3791. An IOException returns -1; only IOException is caught, so a line that is
	 * not numeric throws out of the method.
	 */
	public float readTotalMemory() {
	    String load;
	    String[] temp;
	    float m = -1;

	    try {
	      FileReader fileReader = new FileReader("/proc/meminfo");
	      BufferedReader bufferReader = new BufferedReader(fileReader, 8192);
	      load = bufferReader.readLine();
	      temp = load.split("\\s+");
	      m = Integer.valueOf(temp[1]).intValue() / 1024;
	      totalMemoryMb = (int) m;
	      bufferReader.close();
	      return m;
	    } catch (IOException ex) {
	    	
	    }
	    return m;
	  }
	
	/**
	 * Below API 21 this does nothing. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is required for
	 * setStatusBarColor and setNavigationBarColor to take effect.
	 */
	public void applyStatusBarColor(int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
			window.setNavigationBarColor(color);
		}
	}
	int backPressCount = 0;


	/**
	 * Needs two presses to leave: the first shows a toast, and the second calls super. Every press
	 * also schedules GraphResetRunnable 2 s later, so the count reaches 2 only if the second press
	 * comes before that runnable runs.
	 */
	public void onBackPressed() {
		try{

			this.backPressCount++;
			if (backPressCount == 1) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.back_press), Toast.LENGTH_SHORT).show();
			}
			handler.postDelayed(new GraphResetRunnable(this), 2000L);
			if (backPressCount == 2) {
				backPressCount = 0;
				super.onBackPressed();
			}
		}catch(Resources.NotFoundException nf){
			nf.printStackTrace();
		}
	}

	/**Handle Button Click.*/
	@Override
	public void onClick(View buttonView) {
		// The 800 ms delay matches the particles' 800 ms lifetime, so the burst finishes before
		// GraphHomeRunnable runs.
		switch (buttonView.getId()) {

		case R.id.detectApps:
			showStarBurst(buttonView);
			handler.postDelayed(new GraphHomeRunnable(GraphActivity.this), 800L);
			break;
		}
	}

	BroadcastReceiver batteryReceiver = new GraphBatteryReceiver(this);

	/**
	 * All four steps share one try block, so an exception in one step skips the steps after it and
	 * is only logged.
	 */
	protected void onDestroy() {
		super.onDestroy();
		try{
			handler.removeCallbacks(refreshRunnable);
			unregisterReceiver(this.batteryReceiver);
			unbindService(serviceConnection);
			stopService(serviceIntent);

		}catch(Exception e){
			Log.e("Exception", "GraphActivity onDestroy: "+e.getMessage());
		}
	}

	/**
	 * The service is stopped here but stays bound; onResume starts it again.
	 */
	protected void onPause() {
		super.onPause();

		try{
			handler.removeCallbacks(refreshRunnable);
			handler.removeCallbacks(tempRunnable);
			stopService(new Intent(appContext, ServiceReader.class));

		}catch(Exception e){
			Log.e("Exception", "GraphActivity onPause");
		}

	}
	
	Context appContext;

	public int cpuProgress;
	boolean pendingFlag;
	TextView animateRightLeft;
	/**
	 * Up to 100 star particles live 800 ms each and are emitted in one shot from the view. They
	 * are scaled 0.7 to 1.3, move at 0.1 to 0.25, accelerate at angle 90, spin 90 to 180 degrees
	 * per second and fade out over their last 200 ms.
	 */
	public void showStarBurst(View animViews) {

		/** Star particle effect over the clicked view.*/
		ParticleSystem explode = new ParticleSystem(this, 100, R.drawable.star_pink, 800L);

		explode.setScaleRange(0.7f, 1.3f);
		explode.setSpeedRange(0.1f, 0.25f);
		explode.setAcceleration(0.0001f, 90);
		explode.setRotationSpeedRange(90f, 180f);
		explode.setFadeOut(200L, new AccelerateInterpolator());

		explode.oneShot(animViews, 100);
	}	
	
	Runnable refreshRunnable = new GraphDrawRunnable(this);
	int refreshIntervalMs = 5000;
	
	
	protected void onResume() {
		super.onResume();
		try {

			// Removing first keeps repeated resumes from queuing a second refresh chain on the
			// handler.
			handler.removeCallbacks(refreshRunnable);
			startService(new Intent(GraphActivity.this, ServiceReader.class));
			handler.post(refreshRunnable);

		} catch (Exception e) {
			Log.e("Exception", "GraphActivity onResume: " + e.getMessage());
		}
	}
	Runnable tempRunnable = new GraphTempRunnable(this);

	Runnable ramProgressRunnable = new GraphProgressRunnable(this);

	Runnable monitorRunnable = new GraphSmoothProgressRunnable(this);
	Thread monitorThread;

	private ServiceConnection serviceConnection = new GraphServiceConnection(this);

	protected void onStart() {
		super.onStart();

		try{
			serviceIntent = new Intent(GraphActivity.this, ServiceReader.class);
			// Flags 0 means the bind does not create the service; the connection attaches once
			// onResume's startService brings it up.
			bindService(serviceIntent, serviceConnection, 0);
			// A new monitor thread starts on every onStart, running monitorRunnable off the UI
			// thread; onStop interrupts it.
			monitorThread = new Thread(monitorRunnable);
			
			monitorThread.start();
		}catch(Exception e){
			Log.e("Exception", "GraphActivity onStart: "+e.getMessage());
		}


	}
	
	@Override
	protected void onStop() {

		super.onStop();
		// Stops the thread that onStart created; the next onStart creates a new Thread, because a
		// started Thread cannot be restarted.
		monitorThread.interrupt();

	}
	
}
