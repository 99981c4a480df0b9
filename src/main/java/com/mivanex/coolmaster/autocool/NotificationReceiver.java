/*
 * The incoming intent's contents are ignored. The started TempStatusService then listens for
 * battery updates and may post a temperature notification.
 */
package com.mivanex.coolmaster.autocool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any broadcast it receives starts TempStatusService.
 */
public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent inIntent) {
		Intent startCoolingByIntent = new Intent(context, TempStatusService.class);
		context.startService(startCoolingByIntent);

	}

}
