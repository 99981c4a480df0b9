package com.mivanex.coolmaster.autocool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

/**
 * Handles battery broadcasts on behalf of TempStatusService and writes results into its fields.
 */
class BatteryChangedReceiver extends BroadcastReceiver {
	final TempStatusService service;

	BatteryChangedReceiver(TempStatusService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Measured from the later of the last cool-down ("time") and the last notification
		// ("notifyTime"); with neither stored, the elapsed time is the full epoch milliseconds.
		service.lastTime = Math.max(service.prefs.getLong("time", 0), service.prefs.getLong("notifyTime", 0));
		service.currentTime = System.currentTimeMillis();
		service.elapsedTime = service.currentTime - service.lastTime;

		// get the current temperature
		service.rawTemperature = intent.getIntExtra(
				BatteryManager.EXTRA_TEMPERATURE, 0);

		// the battery reports the temperature in tenths of a degree
		try {
			// The reading is in tenths of a degree Celsius, so 372 becomes 37.2.
			float temperatureFloat = ((float) service.rawTemperature) / 10;
			Float notifyAboveTemperature = new Float(35.0);
			
			boolean is_notify = service.prefs.getBoolean("notify", false);
			// Notifies only above 35.0 °C, with notifications enabled and more than 15 minutes
			// (900000 ms) elapsed.
			if ((Float.compare(temperatureFloat, notifyAboveTemperature) > 0)
					&& is_notify == true && service.elapsedTime> 900000) {
				service.updateTemperature(temperatureFloat, context);
				service.editor.putLong("notifyTime", service.currentTime).commit();
				// The service stops after one notification; its onDestroy then unregisters this
				// receiver.
				service.stopSelf();
			} 
		} catch (Exception ex) {
			Log.e("Exception", "GraphActivity batteryInfoReceiver: "
					+ ex.getMessage());

		}

	}

}
