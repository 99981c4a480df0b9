/*
 * Robolectric tests for the scan and cool-down flow, with RunningProcesses installed as a shadow
 * and given fake running packages. HomeScreen scans these packages into the static
 * HomeScreen.processList and starts the next screen. RunningApps lists the apps, stops the ticked
 * ones and later starts CoolingTips. Time moves only when the main looper is idled. Shared
 * preferences pass the sound setting, unit and timestamps between screens. Tests that start a scan
 * wait for it to open its next screen, so a running scan does not touch the next test's list.
 */
package com.mivanex.coolmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanex.coolmaster.database.IgnoreListDatabase;
import com.mivanex.coolmaster.model.AppItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningProcesses.class)
public class CoolDownTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Advances the main looper's clock and runs the tasks due in that span. idle(0) runs only what
     * is already due, such as a broadcast just sent.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Five apps run beside this one; the fourth is on the ignore list. Returns the scan's next screen. */
    private Intent scan() throws Exception {
        // Six packages, one of them this app itself. The scan is expected to leave out this app
        // and the ignored music app, which leaves four.
        RunningProcesses.run("com.example.mail", "com.example.maps", app.getPackageName(),
                "com.example.music", "com.example.game", "com.example.news");
        // Written to the ignore-list database before the scan screen opens, so the scan already
        // finds it there.
        new IgnoreListDatabase(app).addPackage("com.example.music");
        return scanRunningApps();
    }

    /** Runs the scan screen over the apps running now and returns its next screen. */
    private Intent scanRunningApps() throws Exception {
        // The list is static and shared by every test, so it is cleared first; otherwise entries
        // from an earlier scan would stay.
        HomeScreen.processList.clear();
        Robolectric.buildActivity(HomeScreen.class, new Intent(app, HomeScreen.class)).setup();
        // Returns the intent the scan starts when it ends, polling in 100 ms steps for up to 15
        // seconds, and fails otherwise.
        return AppStart.runUntilNextActivity(app, 15);
    }

    private RunningApps runningApps() throws Exception {
        RunningApps screen = Robolectric.buildActivity(RunningApps.class, scan()).setup().get();
        // 1.6 s of looper time passes before any test reads the rows.
        idle(1600);
        return screen;
    }

    private static List<String> packages(List<AppItem> items) {
        List<String> names = new ArrayList<>();
        for (AppItem item : items) {
            names.add(item.getPackageName());
        }
        return names;
    }

    @Test
    public void scanListsTheRunningAppsButTheIgnoredOneAndItself() throws Exception {
        Intent next = scan();
        assertEquals(RunningApps.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps", "com.example.game", "com.example.news"),
                packages(HomeScreen.processList));
        // The second entry is maps; its row later shows "9 MB" in rowsToggleAndCoolDownNeedsATick.
        assertEquals(10200, HomeScreen.processList.get(1).getMemory());
    }

    @Test
    public void scanOnOlderAndroidListsEachTaskAppOnce() throws Exception {
        RunningProcesses.run("com.example.mail", "com.example.maps");
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        // Mail is both a running process and a task's top activity, while maps is only a task. The
        // expected list holds each of them once.
        shadowOf(manager).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.example.mail", 101, null)));
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        for (String name : new String[] {"com.example.mail", "com.example.maps"}) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(name, name + ".Main");
            tasks.add(task);
        }
        shadowOf(manager).setTasks(tasks);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 20 by reflection for this scan only. It is restored in finally, so
        // later tests see the real level even if the scan throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 20);
        try {
            scanRunningApps();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps"), packages(HomeScreen.processList));
    }

    @Test
    public void scanSoundFollowsTheSetting() throws Exception {
        RunningProcesses.run("com.example.mail");
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, new Intent(app, HomeScreen.class)).setup().get();
        // By default the scan sound is started. After soundchk is set to false, the second scan
        // leaves the player only prepared.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(home.scanSound).getState());
        // Waits for this scan to end before the second one starts.
        AppStart.runUntilNextActivity(app, 15);

        prefs.edit().putBoolean("soundchk", false).commit();
        home = Robolectric.buildActivity(HomeScreen.class, new Intent(app, HomeScreen.class)).setup().get();
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(home.scanSound).getState());
        // the scan ends before the next test, which shares its app list
        AppStart.runUntilNextActivity(app, 15);
    }

    @Test
    public void scanSoonAfterACoolDownFindsItOptimized() throws Exception {
        // A cool-down stored in 'time' one minute ago makes the scan open AlreadyOptimize instead
        // of RunningApps.
        prefs.edit().putLong("time", System.currentTimeMillis() - 60000).commit();
        assertEquals(AlreadyOptimize.class.getName(), scan().getComponent().getClassName());
    }

    @Test
    public void rowsToggleAndCoolDownNeedsATick() throws Exception {
        RunningApps screen = runningApps();
        ListView list = screen.runningList;
        // Four rows, one per scanned app, and each row starts ticked.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("App mail", ((TextView) list.getChildAt(0).findViewById(R.id.textView5)).getText().toString());
        assertEquals("9 MB", ((TextView) list.getChildAt(1).findViewById(R.id.app_size)).getText().toString());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).isChecked());

        // Each click flips the row's box, so two clicks bring it back. idle(100) lets each change
        // reach the view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle(100);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle(100);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
        assertTrue(screen.coolDownButton.isEnabled());

        for (int i = 0; i < 4; i++) {
            // A null view still reaches the item-click handling. All four rows were ticked, so one
            // click each unticks every row, and with none ticked the button is disabled.
            list.performItemClick(null, i, 0);
        }
        assertFalse(screen.coolDownButton.isEnabled());
    }

    @Test
    public void fewerThanFourAppsStillCoolDown() throws Exception {
        // Only two apps run, so the list has fewer than four rows.
        RunningProcesses.run("com.example.mail", "com.example.maps");
        RunningApps screen = Robolectric.buildActivity(RunningApps.class, scanRunningApps()).setup().get();
        idle(1600);
        assertEquals(2, screen.runningList.getAdapter().getCount());
        screen.coolDownButton.performClick();
        idle(1000);
        // Both rows stay ticked, so both apps are stopped, in list order.
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps"), RunningProcesses.stopped);
    }

    @Test
    public void lastCooledAndTemperatureShow() throws Exception {
        RunningApps screen = runningApps();
        // With no 'unixTime' stored, the text reads Never.
        assertTrue(screen.desText.getText().toString().startsWith(app.getString(R.string.last_cooled) + " Never, "));
        // 412 tenths of a degree shows as 41.2 in the default Celsius unit.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 412));
        idle(0);
        assertEquals("41.2", ((TextView) screen.findViewById(R.id.tempText)).getText().toString());

        // Stored in seconds; the expected text multiplies it by 1000 and formats it with the
        // screen's own dateFormat.
        prefs.edit().putLong("unixTime", 1700000000L).commit();
        screen = Robolectric.buildActivity(RunningApps.class, new Intent(app, RunningApps.class)).setup().get();
        assertEquals(app.getString(R.string.last_cooled) + " " + screen.dateFormat.format(new java.util.Date(1700000000000L))
                + ", " + app.getString(R.string.cool_master_text), screen.desText.getText().toString());
    }

    @Test
    public void fahrenheitIsConvertedOnceAcrossScreens() throws Exception {
        // A tempunit of 2 selects Fahrenheit.
        prefs.edit().putInt("tempunit", 2).commit();
        RunningApps screen = runningApps();
        TextView shown = screen.findViewById(R.id.tempText);
        for (int i = 0; i < 2; i++) {
            // 415 tenths is 41.5 °C, and 41.5 * 1.8 + 32 = 106.7 °F. The same reading sent twice
            // must give 106.7 both times, not a value converted again.
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 415));
            idle(0);
            assertEquals("106.7", shown.getText().toString());
        }

        screen.coolDownButton.performClick();
        idle(14000);
        // The next started intent is the one RunningApps fired toward CoolingTips, so building
        // from it opens that screen.
        CoolingTips tips = Robolectric.buildActivity(CoolingTips.class, shadowOf(app).getNextStartedActivity()).setup().get();
        float cooled = Float.parseFloat(((TextView) tips.findViewById(R.id.TemTxt)).getText().toString());
        // Between 100 and 106.7 rules out a Celsius value (below 100) and a second conversion
        // (106.7 * 1.8 + 32 is about 224).
        assertTrue("cooled " + cooled, cooled < 106.7f && cooled > 100f);
    }

    @Test
    public void coolDownStopsTheTickedAppsAndOpensTheTips() throws Exception {
        RunningApps screen = runningApps();
        ListView list = screen.runningList;
        // Unticks the second row, maps, so it is the only app kept.
        list.performItemClick(list.getChildAt(1), 1, 0);
        screen.coolDownButton.performClick();
        idle(1000);
        // The three ticked apps are stopped in list order, and only maps stays in the shared list.
        assertEquals(Arrays.asList("com.example.mail", "com.example.game", "com.example.news"), RunningProcesses.stopped);
        assertEquals(Arrays.asList("com.example.maps"), packages(HomeScreen.processList));
        // The cool-down saves both timestamps; scanSoonAfterACoolDownFindsItOptimized shows a
        // recent 'time' changing the next scan.
        assertNotEquals(0, prefs.getLong("time", 0));
        assertNotEquals(0, prefs.getLong("unixTime", 0));

        // About 10 s after the click the messages show 3 stopped apps and 30 MB cleaned.
        idle(9000);
        assertEquals(app.getString(R.string.process_killed) + " 3", screen.killingMsg.getText().toString());
        assertEquals(app.getString(R.string.memory_cleaned) + " 30 MB", screen.memoryCleanMsg.getText().toString());
        // Another 3.6 s, about 13.6 s after the click, and the tips screen has been started.
        idle(3600);
        assertEquals(CoolingTips.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
