/*
 * Stand-in for the analytics SDK's tracker (an analytics service, not rebuilt); its switches do
 * nothing.
 */
package com.google.android.gms.analytics;

public class r {

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }
}
