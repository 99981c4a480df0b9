/*
 * Stand-in for the ads SDK's set-up entry (an ad service, not rebuilt); it sets nothing up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
