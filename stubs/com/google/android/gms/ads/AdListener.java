/*
 * Stand-in for the ads SDK's listener (an ad service, not rebuilt). a() is the ad-loaded callback
 * that every listener of the app overrides.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }
}
