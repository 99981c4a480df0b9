/*
 * Stand-in for a particle-effect library (a renderer, not rebuilt). The screens set up a burst of
 * stars over a tapped view; this stand-in takes the settings and draws nothing.
 */
package com.c.a;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class d {

    public d(Activity activity, int maxParticles, int drawableId, long timeToLive) {
    }

    public void a(float minSpeed, float maxSpeed) {
    }

    public void a(float acceleration, int angle) {
    }

    public void a(long duration, Interpolator interpolator) {
    }

    public void a(View emitter, int particles) {
    }

    public void b(float minScale, float maxScale) {
    }

    public void c(float minAngle, float maxAngle) {
    }
}
