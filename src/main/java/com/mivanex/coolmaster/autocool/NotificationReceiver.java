package com.mivanex.coolmaster.autocool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Any broadcast it receives starts TempStatusService; the extras are read but never used.
 */
public class NotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent inIntent) {
		Bundle bundle = inIntent.getExtras();

		Intent startCoolingByIntent = new Intent(context, TempStatusService.class);
		context.startService(startCoolingByIntent);

	}

}
