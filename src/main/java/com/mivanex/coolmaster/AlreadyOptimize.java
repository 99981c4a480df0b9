/*
 * Shows a confirmation screen with an animated tick and text that appears in stages. onCreate
 * reads the saved "time" preference to compute elapsedTime, loads a banner ad and three
 * animations, then queues callbacks on one main-thread handler. The tick animation runnable fires
 * at 500 ms, the three text views at 2500, 3000 and 3500 ms, and the bottom button bar at 4000 ms.
 * toMiddleAnim and fromMiddleAnim are chained through onAnimationEnd to form a two-step tick
 * effect. The exit button uses a finish listener.
 */
package com.mivanex.coolmaster;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AlreadyOptimize extends Activity implements Animation.AnimationListener{

    private Button okButton,exitButton;
    LinearLayout bottomLayout;
    private ImageView tickImage;
    RelativeLayout tickLayout;
    AdView bannerAd;
    /**
     * Timestamps in milliseconds since the epoch; elapsedTime is the gap between now and the
     * stored time preference.
     */
    long lastTime,currentTime,elapsedTime;

    TextView optimiseText,alreadyOptText,killedAppText;

    Context context;

    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    Animation toMiddleAnim;
    private Animation fromMiddleAnim;
    Animation fadeInAnim;
    /**
     * Flipped each time onAnimationEnd receives an animation other than toMiddleAnim or
     * fromMiddleAnim.
     */
    boolean expanding = true;
    Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // The next-screen runnable runs before the default back handling finishes this activity.
        dismissOnUi();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.already_optmize_lay);

        context = this;

        bottomLayout = (LinearLayout) findViewById(R.id.BottomLay);
        okButton = (Button) findViewById(R.id.okButton);
        exitButton = (Button) findViewById(R.id.exitBtn);
        tickImage = (ImageView) findViewById(R.id.tickImage);
        tickLayout = (RelativeLayout) findViewById(R.id.TickInnerLay);

        optimiseText = (TextView) findViewById(R.id.optimise_app);
        alreadyOptText = (TextView) findViewById(R.id.alreadyOpt);
        killedAppText = (TextView) findViewById(R.id.killed_app);

        alreadyOptText.setTypeface(App.fontRegular);
        killedAppText.setTypeface(App.fontRegular);
        optimiseText.setTypeface(App.fontRegular);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();

        // A missing "time" key yields 0, so elapsedTime then equals the full current epoch time;
        // with a stored value 60,000 ms before now, elapsedTime is 60,000.
        lastTime = prefs.getLong("time", 0);
        currentTime = System.currentTimeMillis();
        elapsedTime = currentTime - lastTime;

        bannerAd = (AdView) findViewById(R.id.banner_ad_already);
        bannerAd.setAdListener(new AlreadyOptimizeAdListener(this));
        bannerAd.loadAd(new AdRequest.Builder().build());

        toMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.to_middle);
        toMiddleAnim.setAnimationListener(this);
        fromMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.from_middle);
        fromMiddleAnim.setAnimationListener(this);
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        // All delays count from this point in onCreate, so the staged reveals below run 2 to 3.5
        // seconds after the 500 ms animation start.
        handler.postDelayed(new AlreadyOptimizeAnimRunnable(this),500);

        okButton.setOnClickListener(new AlreadyOptimizeClickListener(this));
        exitButton.setOnClickListener(new FinishClickListener(this));

        handler.postDelayed(new ShowAlreadyOptTextRunnable(this),2500);
        handler.postDelayed(new ShowKilledAppTextRunnable(this),3000);
        handler.postDelayed(new ShowOptimiseTextRunnable(this),3500);
        handler.postDelayed(new ShowBottomLayoutRunnable(this),4000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Animations are matched by reference. When the first half ends, the layout's animation is
        // cleared and the second half started, so the tick plays as two linked phases.
        if (animation == toMiddleAnim) {
            tickLayout.clearAnimation();
            tickLayout.setAnimation(fromMiddleAnim);
            tickLayout.startAnimation(fromMiddleAnim);

        } else if (animation ==fromMiddleAnim){

        } else {
            expanding = !expanding;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Posts the next-screen runnable to the UI thread; runOnUiThread runs it at once when called
     * from the UI thread, as from onBackPressed.
     */
    public void dismissOnUi(){
        runOnUiThread(new OpenNextScreenRunnable(this));

    }

}
