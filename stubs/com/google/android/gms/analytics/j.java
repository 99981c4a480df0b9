/*
 * Stand-in for the analytics SDK's entry (an analytics service, not rebuilt); it hands out a
 * tracker that sends nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class j {

    public static j a(Context context) {
        return new j();
    }

    public r a(String trackingId) {
        return new r();
    }
}
