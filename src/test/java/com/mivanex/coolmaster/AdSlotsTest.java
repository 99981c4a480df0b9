/*
 * Robolectric tests that open screens and check two things. After a full setup, each listed ad
 * view must be visible. Each screen's full-screen ad must be shown once its listener reports a
 * load. The static HomeScreen.processList gets four AppItem entries before the app-list screens
 * open. Shown replaces a screen's interstitial field so that show calls are recorded instead of
 * run.
 */
package com.mivanex.coolmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mivanex.coolmaster.model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the screen through its whole create, start and resume setup, then checks each given id.
     * The screen's simple name is the assertion message, so a failure names the screen.
     */
    private void assertAdsShow(Class<? extends Activity> screen, int... adViews) {
        Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        for (int id : adViews) {
            assertEquals(screen.getSimpleName(), View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void bannersAndNativeAdsShowOnceLoaded() throws Exception {
        // The list is static, so these entries outlast this test.
        for (int i = 0; i < 4; i++) {
            HomeScreen.processList.add(new AppItem());
        }
        assertAdsShow(GraphActivity.class, R.id.NativeLarge, R.id.NativeMedium);
        assertAdsShow(RunningApps.class, R.id.Ads1, R.id.bannerAd);
        assertAdsShow(AlreadyOptimize.class, R.id.banner_ad_already);
        assertAdsShow(CoolingTips.class, R.id.Ads, R.id.NativeLarge, R.id.NativeMedium);
        assertAdsShow(Help.class, R.id.Ads, R.id.NativeLarge, R.id.NativeMedium);
        assertAdsShow(GiftActivity.class, R.id.Ads, R.id.NativeLarge);
        assertAdsShow(SettingActivity.class, R.id.banner_ad, R.id.NativeLarge);
        assertAdsShow(IgnoreListActivity.class, R.id.bannerAd);
        assertAdsShow(AddIgnoreListActivity.class, R.id.bannerAd);
        RunningProcesses.run();
        assertAdsShow(HomeScreen.class, R.id.Ads);
        // the scan ends before the next test, which shares its app list
        AppStart.runUntilNextActivity(app, 15);
    }

    /** Stands in for a loaded full-screen ad and records whether the app shows it. */
    private static class Shown extends InterstitialAd {
        /**
         * The interstitial the screen created itself. isLoaded defers to it, so the listener sees
         * the screen's real load state.
         */
        final InterstitialAd loaded;
        boolean shown;

        Shown(InterstitialAd loaded) {
            super(RuntimeEnvironment.getApplication());
            this.loaded = loaded;
        }

        @Override
        public boolean isLoaded() {
            return loaded.isLoaded();
        }

        @Override
        public void show() {
            // Only records the call, so the assertion can read shown without anything appearing.
            shown = true;
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /**
     * Fires the listener's load callback directly and reports whether that path called show on the
     * wrapper.
     */
    private static boolean shows(AdListener listener, Shown ad) {
        listener.onAdLoaded();
        return ad.shown;
    }

    @Test
    public void loadedInterstitialsAreShown() {
        GiftActivity gift = open(GiftActivity.class);
        Shown ad = new Shown(gift.interstitialAd);
        // The wrapper goes into the screen's field, because the listener reaches the ad through
        // the screen.
        gift.interstitialAd = ad;
        assertTrue(shows(new GiftRewardAdListener(gift), ad));

        IgnoreListActivity ignore = open(IgnoreListActivity.class);
        // Chained assignment: ad and the screen's field both get the same new wrapper.
        ignore.interstitialAd = ad = new Shown(ignore.interstitialAd);
        assertTrue(shows(new IgnoreSecondAdListener(ignore), ad));

        AddIgnoreListActivity add = open(AddIgnoreListActivity.class);
        add.interstitialAd = ad = new Shown(add.interstitialAd);
        assertTrue(shows(new AddIgnoreAdListener(add), ad));

        // The list is filled again before RunningApps opens, as in the first test.
        for (int i = 0; i < 4; i++) {
            HomeScreen.processList.add(new AppItem());
        }
        RunningApps running = open(RunningApps.class);
        running.interstitialAd = ad = new Shown(running.interstitialAd);
        assertTrue(shows(new AdCloseListener(running), ad));
    }
}
