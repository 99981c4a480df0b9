/*
 * Service that watches battery temperature and posts a notification when the battery runs hot.
 * Each onStartCommand registers a BatteryChangedReceiver for battery updates, and that receiver
 * fills the shared time and temperature fields. When notifying is on, the reading is above 35 °C
 * and more than 900000 ms (15 minutes) have passed, the receiver calls updateTemperature, stores
 * notifyTime and stops the service. onCreate must run before any update because it sets up the
 * prefs and editor the receiver reads; onDestroy unregisters the receiver.
 */
package com.mivanex.coolmaster.autocool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.mivanex.coolmaster.R;
import com.mivanex.coolmaster.SplashActivity;
import com.mivanex.coolmaster.util.Utils;

public class TempStatusService extends Service {
	/**
	 * A fixed id, so each new notification replaces the previous one instead of stacking.
	 */
	private static int notificationId = 1;
	private Context context;
	/**
	 * Set by the receiver from the battery extra, in tenths of a degree.
	 */
	float rawTemperature;
	public float temperature = 0;

	/**
	 * Filled by the receiver: lastTime is the later of the stored "time" and "notifyTime", and
	 * elapsedTime is the gap from lastTime to now.
	 */
	long lastTime;
	long currentTime;
	long elapsedTime;
	public NotificationManager notificationManager;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private String unit;	
	
	// create the batteryInfoReceiver
	BroadcastReceiver batteryReceiver = new BatteryChangedReceiver(this);

	/**
	 * Converts the Celsius reading into the unit stored under "tempunit" and passes both on as
	 * text. Any stored value other than 2, including the default 0, shows Celsius unchanged.
	 */
	public void updateTemperature(float temperature, Context context) {
		int tempunits = prefs.getInt("tempunit", 0);
		// 1 = Celsius, 2 = Fahrenheit
		if (tempunits == 1) {
			unit = "°C";
			this.temperature = temperature;
		} else if (tempunits == 2) {
			unit = "°F";
			this.temperature = Utils.celsiusToFahrenheit(temperature);
		} else {
			unit = "°C";
			this.temperature = temperature;
		}

		// The float becomes text by concatenation with no rounding, so 40.5 shows as "40.5".
		showNotification(context, "" + unit, "" + this.temperature);
	}

	/**
	 * Builds a custom-layout notification showing the temperature and unit. It cancels itself when
	 * tapped, always vibrates, and opens SplashActivity. It plays the bundled notify sound only
	 * when the ringer is in normal mode and the "soundchk" pref, which defaults to true, is on.
	 */
	public void showNotification(Context context, String unit, String temp) {
		// creating the notification
		Long when = System.currentTimeMillis();
		Notification notification = new Notification(R.drawable.icon, "", when);
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_lay);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_VIBRATE;

		contentView.setTextViewText(R.id.tempText, "" + temp);
		contentView.setTextViewText(R.id.unitTxt, "" + unit);

		boolean is_sound = prefs.getBoolean("soundchk", true);

		AudioManager audiom = Utils.getAudioManager(context);

		if (audiom.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
				&& is_sound) {
			notification.sound = Uri
					.parse("android.resource://com.mivanex.coolmaster/raw/notify");
		} else {
			notification.sound = null;
		}

		notification.contentView = contentView;

		Intent notificationIntent = new Intent(context, SplashActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		notification.contentIntent = contentIntent;

		notificationManager.notify(notificationId, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding always throws, so the service can only be used by starting it.
		throw new UnsupportedOperationException("Not yet implemented");

	}

	@Override
	public void onCreate() {
		super.onCreate();

		context = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// get editor instance
		editor = prefs.edit();
	}

	@Override
	public void onDestroy() {
		// unregister the battery receiver when the service is destroyed
		try {
			// unregisterReceiver throws if the receiver was never registered, for example when the
			// service is destroyed without being started. The catch just logs that case.
			unregisterReceiver(batteryReceiver);
		} catch (Exception e) {
			Log.e("onDestroy()", "" + e.getMessage());
		}
		super.onDestroy();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// register the battery receiver
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Battery updates are a sticky broadcast, so the receiver gets the current reading right
		// after registering.
		registerReceiver(batteryReceiver, filter);
		return super.onStartCommand(intent, flags, startId);

	}

}
