/*
 * Stand-in for the ads SDK's listener (an ad service, not rebuilt). onAdLoaded is the callback
 * that every listener of the app overrides.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
