/*
 * Stand-in for the ads SDK's set-up entry (an ad service, not rebuilt); it sets nothing up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class k {

    public static void a(Context context, String appId) {
    }
}
