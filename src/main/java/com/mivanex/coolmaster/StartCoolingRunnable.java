/*
 * Begins the cooling sequence. It may play the fan sound, spins the fan image, shows the killing
 * message, and fades the animation layout's background from red to the primary colour over five
 * seconds.
 */
package com.mivanex.coolmaster;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.view.View;

import com.mivanex.coolmaster.util.Utils;

class StartCoolingRunnable implements Runnable {

    final RunningApps apps;


    StartCoolingRunnable(RunningApps apps) {
        this.apps = apps;
    }

    public void run() {
        // Here coolingDone holds the "soundchk" sound preference, which is true when the key is
        // unset.
        this.apps.coolingDone = this.apps.prefs
                .getBoolean("soundchk", true);
        // The sound plays only if the ringer is in normal mode and the preference is on; silent or
        // vibrate mode keeps it quiet.
        if ((Utils.getAudioManager(this.apps).getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
                && this.apps.coolingDone) {
            this.apps.fanSound.start();
        }
        this.apps.fanImage.startAnimation(this.apps.rotateAnim);
        this.apps.killingMsg.setVisibility(View.VISIBLE);
        final ColorDrawable[] color = {
                new ColorDrawable(this.apps.getResources().getColor(R.color.redcolor)),
                new ColorDrawable(this.apps.getResources().getColor(R.color.colorPrimary))};
        final TransitionDrawable trans = new TransitionDrawable(color);
        this.apps.animationLayout.setBackgroundDrawable(trans);
        // The transition runs from the first colour to the second, from red to primary, over 5000
        // ms.
        trans.startTransition(5000);
    }

}
