/*
 * On a stop request, broadcasts CLOSE_SYSTEM_DIALOGS and the custom "actionCloseActivity" action,
 * then stops the service.
 */
package com.mivanex.coolmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StopServiceReceiver extends BroadcastReceiver {

    final ServiceReader service;

    StopServiceReceiver(ServiceReader service) {
        this.service = service;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // Both broadcasts are sent before stopSelf. An exception in either one skips stopSelf
            // and is swallowed.
            this.service
                    .sendBroadcast(new Intent(
                            "android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            this.service.sendBroadcast(new Intent("actionCloseActivity"));
            this.service.stopSelf();
        } catch (final Exception e) {
        }
    }

}
