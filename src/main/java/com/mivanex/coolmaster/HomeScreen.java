/*
 * Shows the scanning screen: loads a banner ad, schedules three UI runnables at 500, 2500 and 3500
 * ms, plays a scan sound when allowed and starts ScanAsyncTask off the main thread. The static
 * processList and appList are shared with other classes, and refreshProcessMemory fills in a
 * memory figure for each processList entry. onDestroy releases the media player.
 */
package com.mivanex.coolmaster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mivanex.coolmaster.model.AppItem;
import com.mivanex.coolmaster.util.Utils;

import java.util.ArrayList;

public class HomeScreen extends AppCompatActivity {
	Drawable appIcon;
	String processName;
	/**
	 * Static, so both lists outlive any one HomeScreen instance and are visible to other classes.
	 */
	public  static ArrayList<AppItem> processList = new ArrayList<AppItem>(), appList = new ArrayList<AppItem>();
	public ArrayList ignoredApps = new ArrayList();
	PackageManager packageManager;
	SharedPreferences prefs;
	private boolean soundEnabled;
	ImageView appIconView, layBarView;
	RelativeLayout scanLayout;
	TextView processTitleView, scanTextView;
	Context appContext;
	ActivityManager.RunningServiceInfo serviceInfo;
	SharedPreferences.Editor prefsEditor;
	Handler handler;
	MediaPlayer scanSound;
	CharSequence scanLabel;
	AdView bannerAd;
	ActivityManager activityManager;

	/**
	 * Fills in a memory figure for each entry of the static processList, matched by index.
	 * getId supplies the process id and setMemory receives the total PSS. All errors are ignored, and it
	 * always returns 0.
	 */
	public int refreshProcessMemory() {
		try {
			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

			// The ids are collected in list order, and getProcessMemoryInfo returns results in the
			// same order as the pids it is given, so result i belongs to entry i; getTotalPss is
			// reported in kB.
			int[] processIds = new int[processList.size()];
			for (int i = 0; i < processList.size(); i++) {
				processIds[i] = processList.get(i).getId();
			}
			Debug.MemoryInfo[] memoryByPid = activityManager
					.getProcessMemoryInfo(processIds);

			for (int i = 0; i < memoryByPid.length; i++) {
				processList.get(i).setMemory(memoryByPid[i]
						.getTotalPss());
			}

		} catch (Throwable t) {
		}
		return 0;

	}

	long scanEndTime,scanStartTime,scanDuration;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// The whole setup is one try block, so a failure in any step, such as a missing view,
		// skips everything after it, including the scan task, and is only logged.
		try{
		bannerAd = (AdView) findViewById(R.id.Ads);
		bannerAd.setAdListener(new HomeAdListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		/** Start loading the ad in the background.*/
		bannerAd.loadAd(adRequest);

		handler = new Handler();
		appContext = this;

		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		prefsEditor = prefs.edit();

		scanLayout = (RelativeLayout) findViewById(R.id.scanAppLay);

		// layBarView holds R.id.appIcon and appIconView holds R.id.layBar; the helper runnables
		// use these fields as they are assigned.
		layBarView = (ImageView) findViewById(R.id.appIcon);
		appIconView = (ImageView) findViewById(R.id.layBar);
		processTitleView = (TextView) findViewById(R.id.processTitle);
		scanTextView = (TextView) findViewById(R.id.scanText);
		scanTextView.setTypeface(App.fontRegular);
		processTitleView.setTypeface(App.fontRegular);

		// The delays are staggered so the three UI steps run in this order on the main thread.
		handler.postDelayed(new HomeAnimateRunnable(this), 500L);
		handler.postDelayed(new HomeScanTextRunnable(this), 2500L);
		handler.postDelayed(new HomeShowListRunnable(this), 3500L);
		scanSound = MediaPlayer.create(getApplicationContext(),
				R.raw.scanning_sound);
		soundEnabled = prefs.getBoolean("soundchk", true);

		// The sound plays only in normal ringer mode, and only if "soundchk" is on (the default).
		if (Utils.getAudioManager(HomeScreen.this).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			if (soundEnabled) {
				scanSound.start();

			}
		}
		// Started last, after the views, the runnables and the sound are set up.
		ScanAsyncTask scanAsyncTask = new ScanAsyncTask(this);
		scanAsyncTask.execute();

		}catch(Exception e){
			Log.e("HomeScreen", "Exception: "+e.getMessage());
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		if (scanSound != null) {
			// Setting the field to null after release keeps a later call from using the released
			// player.
			scanSound.release();
			scanSound = null;
		}
	}
}
