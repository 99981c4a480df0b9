/*
 * When the screen turns on, resumes the service's reading and broadcasts CLOSE_SYSTEM_DIALOGS.
 */
package com.mivanex.coolmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOnReceiver extends BroadcastReceiver {

    final ServiceReader service;

    ScreenOnReceiver(ServiceReader service) {
        this.service = service;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Any exception is swallowed. If resumeReading throws, the broadcast is silently skipped.
        try {
            this.service.resumeReading();
            this.service.sendBroadcast(
                    new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS")
            );

        } catch (final Exception e) {
        }
    }

}
