/*
 * Binder handed to bound clients so they can obtain the ServiceReader instance directly through
 * getService.
 */
package com.mivanex.coolmaster;

import android.os.Binder;

class ServiceBinder extends Binder {
    final ServiceReader service;

    ServiceBinder(ServiceReader service) {
        this.service = service;
    }

    ServiceReader getService() {
        return this.service;
    }
}
