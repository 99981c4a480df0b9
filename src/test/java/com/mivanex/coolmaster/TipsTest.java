/*
 * Robolectric tests walk the already-optimized, tips, help and gift screens. Each test opens a
 * screen, clicks a view and checks the next started activity, whether the screen is finishing, or
 * stored preferences. Values such as time, tempValue and layout are written before a screen opens,
 * because the expected results differ by those values. next returns the class name of the next
 * started intent, or null when none was started.
 */
package com.mivanex.coolmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.mivanex.coolmaster.util.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private String next() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started, which lets the exit check assert that no screen followed.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void alreadyOptimizedShowsItsTextsAndLeadsOnByTheTime() {
        // With the last cool-down 60000 ms ago, OK leads to GraphActivity and the screen finishes.
        prefs.edit().putLong("time", System.currentTimeMillis() - 60000).commit();
        AlreadyOptimize screen = open(AlreadyOptimize.class);
        // Four seconds of looper time passes before the texts and the bottom bar are checked as
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, screen.alreadyOptText.getVisibility());
        assertEquals(View.VISIBLE, screen.killedAppText.getVisibility());
        assertEquals(View.VISIBLE, screen.optimiseText.getVisibility());
        assertEquals(View.VISIBLE, screen.bottomLayout.getVisibility());
        screen.findViewById(R.id.okButton).performClick();
        assertEquals(GraphActivity.class.getName(), next());
        assertTrue(screen.isFinishing());

        // With the last cool-down 115000 ms ago, OK leads to CoolingTips instead and stores layout
        // 1.
        prefs.edit().putLong("time", System.currentTimeMillis() - 115000).commit();
        open(AlreadyOptimize.class).findViewById(R.id.okButton).performClick();
        assertEquals(CoolingTips.class.getName(), next());
        assertEquals(1, prefs.getInt("layout", 0));

        screen = open(AlreadyOptimize.class);
        // Exit finishes the screen without starting anything.
        screen.findViewById(R.id.exitBtn).performClick();
        assertTrue(screen.isFinishing());
        assertNull(next());
    }

    @Test
    public void tipsAfterACoolDownShowTheCooledTemperature() {
        prefs.edit().putFloat("tempValue", 40f).putInt("layout", 0).commit();
        CoolingTips tips = open(CoolingTips.class);
        float shown = Float.parseFloat(((TextView) tips.findViewById(R.id.TemTxt)).getText().toString());
        // The shown value is 40 minus a drop in half-degree steps from 0.5 to 3. Doubling the drop
        // must give a whole number from 1 to 6; for example, shown 38.5 gives (40 − 38.5) × 2 = 3.
        float drop = (40f - shown) * 2;
        assertTrue("drop of " + drop / 2, drop >= 1 && drop <= 6 && drop == Math.round(drop));
        // The cooled temperature is stored under Cooled_Temp exactly as it is shown.
        assertEquals(shown, prefs.getFloat("Cooled_Temp", 0), 0.001f);
        // A value with one decimal passes through roundToTwoDecimals unchanged.
        assertEquals(1234.5f, Utils.roundToTwoDecimals(1234.5), 0f);
        tips.okButton.performClick();
        assertEquals(GraphActivity.class.getName(), next());

        // With layout 1, the OK button carries the detect-apps text and leads to HomeScreen
        // instead of GraphActivity.
        prefs.edit().putInt("layout", 1).commit();
        tips = open(CoolingTips.class);
        assertEquals(app.getString(R.string.detect_apps), tips.okButton.getText().toString());
        tips.okButton.performClick();
        assertEquals(HomeScreen.class.getName(), next());
    }

    @Test
    public void tipsLeadToHelpSettingsAndGiftAndLeaveOnSecondBack() {
        CoolingTips tips = open(CoolingTips.class);
        // The see-more row, the settings row and the gift button start Help, SettingActivity and
        // GiftActivity in turn.
        tips.findViewById(R.id.damageOverHeatSeeMoreLay).performClick();
        assertEquals(Help.class.getName(), next());
        open(CoolingTips.class).findViewById(R.id.settingLay).performClick();
        assertEquals(SettingActivity.class.getName(), next());
        tips = open(CoolingTips.class);
        tips.findViewById(R.id.giftButton).performClick();
        assertEquals(GiftActivity.class.getName(), next());

        // The first back press keeps the screen open, and only the second finishes it.
        tips.onBackPressed();
        assertFalse(tips.isFinishing());
        tips.onBackPressed();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void helpReturnsToTheTips() {
        Help help = open(Help.class);
        // The system back key and the back row both lead to CoolingTips.
        help.onBackPressed();
        assertEquals(CoolingTips.class.getName(), next());
        open(Help.class).findViewById(R.id.Helpbacklay).performClick();
        assertEquals(CoolingTips.class.getName(), next());
    }

    @Test
    public void giftSendsFeedbackAndRating() {
        GiftActivity gift = open(GiftActivity.class);
        gift.findViewById(R.id.giftFeedback).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The feedback subject holds the device model after an opening bracket and before a dash.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("[" + Build.MODEL + "-"));
        gift.findViewById(R.id.giftRateUs).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens an ACTION_VIEW intent on the details page for the app's own package, and
        // the back button then finishes the screen.
        assertTrue(store.getData().toString().endsWith("details?id=com.mivanex.coolmaster"));
        gift.findViewById(R.id.giftBack).performClick();
        assertTrue(gift.isFinishing());
    }
}
