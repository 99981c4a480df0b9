/*
 * Stand-in for a particle-effect library (a renderer, not rebuilt). The screens set up a burst of
 * stars over a tapped view; this stand-in takes the settings and draws nothing.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableId, long timeToLive) {
    }

    public void setSpeedRange(float minSpeed, float maxSpeed) {
    }

    public void setAcceleration(float acceleration, int angle) {
    }

    public void setFadeOut(long duration, Interpolator interpolator) {
    }

    public void oneShot(View emitter, int particles) {
    }

    public void setScaleRange(float minScale, float maxScale) {
    }

    public void setRotationSpeedRange(float minSpeed, float maxSpeed) {
    }
}
