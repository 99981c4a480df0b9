/*
 * Settings screen backed by the default shared preferences: it toggles sound, the repeating
 * notification alarm and the temperature unit, and links out to the store page, other apps, a
 * feedback mail, an about dialog and the ignore list. onCreate binds the views and replays each
 * saved setting through the same enable/disable methods that the clicks use, so a row's colors and
 * its stored value are always written together. This activity is the click listener for every row,
 * and onClick dispatches on the view id. Leaving goes through goToMainScreen, which reads the
 * static openRunningApps flag to pick the next screen, and tempUnit is a static that other screens
 * can read.
 */
package com.mivanex.coolmaster;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.mivanex.coolmaster.autocool.NotificationReceiver;

import java.util.Calendar;

public class SettingActivity extends AppCompatActivity implements
		View.OnClickListener {

	/**
	 * Static, so it is set elsewhere and survives between instances; when true, leaving this
	 * screen opens RunningApps, otherwise CoolingTips.
	 */
	public static boolean openRunningApps = false;
	private RelativeLayout backLayout, rateUsLayout, aboutUsLayout,
			moreAppsLayout, feedbackLayout, soundLayout, tempUnitLayout,ignoreListLayout,alarmLayout;
	private RelativeLayout soundOnLayout, soundOffLayout, farronLayout,
			degreeLayout,notifyOnLayout,notifyOffLayout;

	private CheckBox checkBox;
	private TextView headerTxt, infoTxt, summaryTxt, moreAppsTxt, feedbackTxt,
			soundTxt, soundOnTxt, soundOffTxt, tempTxt, farronTxt, degreeTxt,ignoreTxt,notifyOnTxt,notifyOffTxt,notifyTxt;
	Context context;
	private String deviceModel, androidVersion;

	/**
	 * One editor is created in onCreate and reused by every toggle; each write is followed by
	 * commit(), so the value is on disk before the method returns.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Read only in onCreate; the clicks query prefs directly, so this field goes stale after the
	 * first toggle.
	 */
	private boolean soundOn;

	/**
	 * Stored code for the unit: 1 means degree and 2 means fahrenheit. Any other value, including
	 * 0 when the key is missing, is treated as degree.
	 */
	private int savedTempUnit;
	// 1 = degree, 0 = fahrenheit
	public static int tempUnit = 1;
	NativeExpressAdView nativeAd;
	AdView bannerAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Must be set before the preference lookup below, which uses it as the Context.
		context = this;
		/******** Preferences *********/
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = prefs.edit();

		/****** Initialize Views*******/
		backLayout = (RelativeLayout) findViewById(R.id.backlay);
		rateUsLayout = (RelativeLayout) findViewById(R.id.RateUslay);
		aboutUsLayout = (RelativeLayout) findViewById(R.id.aboutuslay);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		moreAppsLayout = (RelativeLayout) findViewById(R.id.moreappsLay);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedbackLay);
		ignoreListLayout=(RelativeLayout) findViewById(R.id.ignoreListLay);
		soundLayout = (RelativeLayout) findViewById(R.id.soundLay);
		tempUnitLayout = (RelativeLayout) findViewById(R.id.temUnitlay);
		soundOnLayout = (RelativeLayout) findViewById(R.id.soundOnLay);
		soundOffLayout = (RelativeLayout) findViewById(R.id.soundOffLay);
		farronLayout = (RelativeLayout) findViewById(R.id.farronLay);
		degreeLayout = (RelativeLayout) findViewById(R.id.degreeLay);
		alarmLayout=(RelativeLayout) findViewById(R.id.alarmLay);
		notifyOnLayout=(RelativeLayout) findViewById(R.id.notifyOnLay);
		notifyOffLayout=(RelativeLayout) findViewById(R.id.notifyOffLay);
		
		notifyOnTxt=(TextView)findViewById(R.id.notifyOnTxt);
		notifyOffTxt=(TextView)findViewById(R.id.notifyOffTxt);
		notifyTxt=(TextView)findViewById(R.id.notifyTxt);
		
		
		
		headerTxt = (TextView) findViewById(R.id.textView8);
		infoTxt = (TextView) findViewById(R.id.textView10);
		summaryTxt = (TextView) findViewById(R.id.textView11);
		moreAppsTxt = (TextView) findViewById(R.id.moreappTxt);
		feedbackTxt = (TextView) findViewById(R.id.feedbackTxt);
		ignoreTxt = (TextView) findViewById(R.id.ignoreTxt);

		soundTxt = (TextView) findViewById(R.id.soundTxt);
		soundOnTxt = (TextView) findViewById(R.id.soundOnTxt);
		soundOffTxt = (TextView) findViewById(R.id.soundOffTxt);
		tempTxt = (TextView) findViewById(R.id.temptxt);
		farronTxt = (TextView) findViewById(R.id.faroonTxt);
		degreeTxt = (TextView) findViewById(R.id.degreeTxt);

		/******* Custom Fonts ******/
		notifyOnTxt.setTypeface(App.fontRegular);
		notifyOffTxt.setTypeface(App.fontRegular);
		notifyTxt.setTypeface(App.fontRegular);
		headerTxt.setTypeface(App.fontRegular);
		infoTxt.setTypeface(App.fontRegular);
		summaryTxt.setTypeface(App.fontRegular);
		moreAppsTxt.setTypeface(App.fontRegular);
		feedbackTxt.setTypeface(App.fontRegular);
		ignoreTxt.setTypeface(App.fontRegular);
		soundTxt.setTypeface(App.fontRegular);
		soundOnTxt.setTypeface(App.fontRegular);
		soundOffTxt.setTypeface(App.fontRegular);
		tempTxt.setTypeface(App.fontRegular);
		farronTxt.setTypeface(App.fontRegular);
		degreeTxt.setTypeface(App.fontRegular);

		/******* Check Sound On Off *******/
		soundOn = prefs.getBoolean("soundchk", true);
		// The default is true, so on first run sound is shown as on, and enableSound writes the
		// key so later reads find it.
		if (soundOn) {
			enableSound();
		} else {
			disableSound();
		}
		// When this is true, enableNotification runs on every opening of this screen and schedules
		// the alarm again. The PendingIntent matches the earlier one, so AlarmManager replaces the
		// earlier alarm rather than adding a second.
		boolean notify=prefs.getBoolean("notify", false);
		if (notify) {
			enableNotification();
		} else {
			disableNotification();
		}
		

		/******* Check Temp Unit *******/
		savedTempUnit = prefs.getInt("tempunit", 0);
		// The stored code maps to the static in two steps: stored 1 gives tempUnit 1, and stored 2
		// gives tempUnit 0. The same mapping must hold in onClick for the unit row.
		if (savedTempUnit == 1) {
			degreeLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimaryDark));
			degreeTxt.setTextColor(getResources().getColor(R.color.listitem));
			farronLayout
					.setBackgroundColor(getResources().getColor(R.color.disable));
			farronTxt.setTextColor(getResources().getColor(
					R.color.colorPrimaryText));
			// This writes back the value just read, so the stored code and the static stay in
			// step.
			prefsEditor.putInt("tempunit", 1);
			prefsEditor.commit();
			SettingActivity.tempUnit = 1;
		} else if (savedTempUnit == 2) {
			farronLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimaryDark));
			farronTxt.setTextColor(getResources().getColor(R.color.listitem));
			degreeLayout
					.setBackgroundColor(getResources().getColor(R.color.disable));
			degreeTxt.setTextColor(getResources().getColor(
					R.color.colorPrimaryText));
			prefsEditor.putInt("tempunit", 2);
			prefsEditor.commit();
			SettingActivity.tempUnit = 0;
		} 
		else {
			degreeLayout.setBackgroundColor(getResources().getColor(
					R.color.colorPrimaryDark));
			degreeTxt.setTextColor(getResources().getColor(R.color.listitem));
			farronLayout
					.setBackgroundColor(getResources().getColor(R.color.disable));
			farronTxt.setTextColor(getResources().getColor(
					R.color.colorPrimaryText));
			prefsEditor.putInt("tempunit", 1);
			prefsEditor.commit();
			SettingActivity.tempUnit = 1;
		}

		// Every row sends its click to onClick below. The notify on/off and sound on/off
		// sub-layouts get no listener; only their parent rows do.
		backLayout.setOnClickListener(this);
		rateUsLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		ignoreListLayout.setOnClickListener(this);
		soundLayout.setOnClickListener(this);
		tempUnitLayout.setOnClickListener(this);
		alarmLayout.setOnClickListener(this);

		bannerAd = (AdView) findViewById(R.id.banner_ad);
		// The listener is attached before loadAd, so it is already registered when the load
		// callbacks fire.
		bannerAd.setAdListener(new SettingAdListener(this));
		bannerAd.loadAd(new AdRequest.Builder().build());
		nativeAd = (NativeExpressAdView)findViewById(R.id.NativeLarge);
		nativeAd.setAdListener(new SettingAdLoadedListener(this));
		nativeAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity. goToMainScreen then still starts the
		// next screen and calls finish again.
		super.onBackPressed();
		goToMainScreen();
	}

	public void goToMainScreen() {

		Intent i;
		try {

			// For example, if another screen set openRunningApps to true before opening settings,
			// back or the back row returns to RunningApps.
			if (openRunningApps) {
				i = new Intent(context, RunningApps.class);
			} else {
				i = new Intent(context, CoolingTips.class);
			}
			SettingActivity.this.startActivity(i);
			// overridePendingTransition has to follow startActivity to apply to this transition.
			// Any exception in this block is swallowed, and this screen then stays open.
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			SettingActivity.this.finish();
		} catch (Exception e) {
		}

	}

	public void showAboutDialog() {
		final Dialog dialog = new Dialog(context);
		// requestWindowFeature must run before setContentView below, or the dialog throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		// It is inflated with no parent, so the dialog's content view sets its size.
		View dialogView = inflater.inflate(R.layout.alert_aboutus, null);

		TextView okButton = (TextView) dialogView.findViewById(R.id.okButton);
		TextView aboutus = (TextView) dialogView.findViewById(R.id.textView2);
		TextView txtview4 = (TextView) dialogView.findViewById(R.id.textView4);
		okButton.setTypeface(App.fontRegular);
		aboutus.setTypeface(App.fontBold);
		txtview4.setTypeface(App.fontBold);
		RelativeLayout cancelLayout = (RelativeLayout) dialogView
				.findViewById(R.id.dialogButton);
		// The listener gets this activity and the dialog, so the OK area can act on the same
		// dialog instance that is shown below.
		cancelLayout.setOnClickListener(new DialogCancelListener(this, dialog));

		dialog.setContentView(dialogView);

		dialog.show();

	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.backlay:
			goToMainScreen();
			break;
		case R.id.aboutuslay:
			showAboutDialog();
			break;

		case R.id.RateUslay:
			// This view intent is not wrapped in try/catch, unlike the feedback case, so a device
			// with no handler for the link throws here.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.mivanex.coolmaster"));
			startActivity(intent);
			break;
		case R.id.moreappsLay:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en_GB"));
			startActivity(i);
			break;
		case R.id.ignoreListLay:
			Intent i5 = new Intent(context,IgnoreListActivity.class);
			startActivity(i5);
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			// finish removes settings from the back stack, so the ignore list is left on top of
			// whatever was below settings.
			finish();
			break;
		case R.id.feedbackLay:
			
			try {
				// The subject is built from the device model and release, so model "A1" on release
				// "9" gives a subject ending in "[A1-9]".
				androidVersion = android.os.Build.VERSION.RELEASE;
				deviceModel = android.os.Build.MODEL;
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@developer.example" });
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Feedback - Cool Master 1.2.7 [" + deviceModel + "-"
								+ androidVersion + "]");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				// The message/rfc822 type limits the choice to mail apps. If none is installed,
				// startActivity throws, and the catch shows a toast instead.
				startActivity(emailIntent);
			} catch (Exception e) {
				Toast.makeText(context, "Please Install app for email",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.soundLay:
			// A default of false is safe here: onCreate always stores "soundchk" through
			// enableSound or disableSound, so the key exists by the time a click arrives.
			if (prefs.getBoolean("soundchk", false)) {
				disableSound();

			} else {
				enableSound();
			}
			break;
		case R.id.alarmLay:
			// As with sound, onCreate has already stored "notify", so the false default is never
			// used here.
			if (prefs.getBoolean("notify", false)) {
				disableNotification();

			} else {
				enableNotification();
			}
			break;
		case R.id.temUnitlay:
			// Any nonzero tempUnit counts as degree and switches to fahrenheit (stored 2, static
			// 0). Only 0 switches back to degree (stored 1, static 1).
			if (SettingActivity.tempUnit != 0) {
				farronLayout.setBackgroundColor(getResources().getColor(
						R.color.colorPrimaryDark));
				farronTxt.setTextColor(getResources().getColor(R.color.listitem));
				degreeLayout.setBackgroundColor(getResources().getColor(
						R.color.disable));
				degreeTxt.setTextColor(getResources().getColor(
						R.color.colorPrimaryText));
				prefsEditor.putInt("tempunit", 2);
				prefsEditor.commit();
				SettingActivity.tempUnit = 0;
			} else {
				degreeLayout.setBackgroundColor(getResources().getColor(
						R.color.colorPrimaryDark));
				degreeTxt.setTextColor(getResources().getColor(R.color.listitem));
				farronLayout.setBackgroundColor(getResources().getColor(
						R.color.disable));
				farronTxt.setTextColor(getResources().getColor(
						R.color.colorPrimaryText));
				prefsEditor.putInt("tempunit", 1);
				prefsEditor.commit();
				SettingActivity.tempUnit = 1;
			}

			break;
		default:
			break;
		}
	}

	/**
	 * It highlights the "on" half, greys the "off" half and stores "soundchk" as true.
	 * disableSound is its exact mirror.
	 */
	public void enableSound() {
		soundOnLayout.setBackgroundColor(getResources().getColor(
				R.color.colorPrimaryDark));
		soundOnTxt.setTextColor(getResources().getColor(R.color.listitem));
		soundOffLayout.setBackgroundColor(getResources()
				.getColor(R.color.disable));
		soundOffTxt.setTextColor(getResources().getColor(
				R.color.colorPrimaryText));
		prefsEditor.putBoolean("soundchk", true);
		prefsEditor.commit();

	}

	public void disableSound() {

		soundOffLayout.setBackgroundColor(getResources().getColor(
				R.color.colorPrimaryDark));
		soundOffTxt.setTextColor(getResources().getColor(R.color.listitem));
		soundOnLayout.setBackgroundColor(getResources().getColor(
				R.color.disable));
		soundOnTxt.setTextColor(getResources().getColor(
				R.color.colorPrimaryText));
		prefsEditor.putBoolean("soundchk", false);
		prefsEditor.commit();

	}
	
	//notification methods
	
	public void enableNotification() {
		notifyOnLayout.setBackgroundColor(getResources().getColor(
				R.color.colorPrimaryDark));
		notifyOnTxt.setTextColor(getResources().getColor(R.color.listitem));
		notifyOffLayout.setBackgroundColor(getResources()
				.getColor(R.color.disable));
		notifyOffTxt.setTextColor(getResources().getColor(
				R.color.colorPrimaryText));
		// The flag is committed before the alarm is scheduled, so the stored state already reads
		// on when the alarm is set.
		prefsEditor.putBoolean("notify", true);
		prefsEditor.commit();
		
		
		scheduleNotificationAlarm();

		
		

	}

	public void disableNotification() {

		notifyOffLayout.setBackgroundColor(getResources().getColor(
				R.color.colorPrimaryDark));
		notifyOffTxt.setTextColor(getResources().getColor(R.color.listitem));
		notifyOnLayout.setBackgroundColor(getResources().getColor(
				R.color.disable));
		notifyOnTxt.setTextColor(getResources().getColor(
				R.color.colorPrimaryText));
		prefsEditor.putBoolean("notify", false);
		prefsEditor.commit();

	}
	
	/**
	 * The first broadcast comes 15 minutes from now, then repeats every 15*60*1000 = 900000 ms.
	 * Called at time t, it fires at t+15 min, t+30 min, and so on. RTC alarms do not wake a
	 * sleeping device; they are delivered when it next wakes. Request code 0 and flags 0 give the
	 * same PendingIntent on every call, so a new call replaces the previous schedule.
	 */
	public void scheduleNotificationAlarm() {

		Calendar cal = (Calendar)Calendar.getInstance().clone();
		cal.add(Calendar.MINUTE, 15);
		Intent myIntent = new Intent(context, NotificationReceiver.class);
		PendingIntent pending = PendingIntent.getBroadcast(context, 0,
				myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(),
				15*60*1000, pending);

	}

}
