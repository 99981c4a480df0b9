/*
 * Robolectric tests drive the settings screen, the temperature-notification service and the
 * ignore-list screens through clicks. They then check stored preferences, scheduled alarms, posted
 * notifications and the next started activity or service. The RunningProcesses shadow supplies the
 * installed apps and running services that the list screens read. Helpers open a screen with a
 * fresh intent, follow the intent that the last click started, advance the main looper's clock and
 * pull package names out of list items.
 */
package com.mivanex.coolmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanex.coolmaster.autocool.NotificationReceiver;
import com.mivanex.coolmaster.autocool.TempStatusService;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * With this shadow in place, the running services a scan sees are only those a test registered
 * through RunningProcesses.run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningProcesses.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screens store soundchk, tempunit, notify and time in these default preferences, and the
     * assertions read those keys back from here.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // click listeners are ready.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private <T extends Activity> T openNext(Class<T> screen) {
        // Takes the next intent from Robolectric's queue of started activities. Checking its class
        // first makes a wrong navigation fail here, before the wrong screen is built.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the screen from the captured intent keeps any extras that the previous screen
        // put in it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given time; with 0 it runs only
        // tasks already due, such as delivered broadcasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> packages(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // The cast throws if a list holds anything other than AppItem.
            names.add(((AppItem) item).getPackageName());
        }
        return names;
    }

    @Test
    public void soundAndUnitToggleAndTheDashboardFollows() {
        SettingActivity settings = open(SettingActivity.class);
        // Sound starts on, and each tap on its row flips the stored flag.
        assertTrue(prefs.getBoolean("soundchk", false));
        settings.findViewById(R.id.soundLay).performClick();
        assertFalse(prefs.getBoolean("soundchk", true));
        settings.findViewById(R.id.soundLay).performClick();
        assertTrue(prefs.getBoolean("soundchk", false));

        // The unit preference starts at 1; one tap stores 2 and a second tap stores 1 again.
        assertEquals(1, prefs.getInt("tempunit", 0));
        settings.findViewById(R.id.temUnitlay).performClick();
        assertEquals(2, prefs.getInt("tempunit", 0));
        GraphActivity dashboard = open(GraphActivity.class);
        // The dashboard's unit label is read only after idle(0) has delivered this battery
        // broadcast, with unit 2 stored.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 300));
        idle(0);
        assertEquals("°F", ((TextView) dashboard.findViewById(R.id.tempUnitTextView)).getText().toString());
        settings.findViewById(R.id.temUnitlay).performClick();
        assertEquals(1, prefs.getInt("tempunit", 0));
    }

    @Test
    public void notificationsSetA15MinuteAlarmThatStartsTheService() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // Turning notifications on schedules a repeating alarm of 15 × 60 × 1000 = 900000 ms whose
        // pending intent targets NotificationReceiver.
        settings.findViewById(R.id.alarmLay).performClick();
        assertTrue(prefs.getBoolean("notify", false));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(15 * 60 * 1000, alarm.interval);
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Turning notifications off is checked only through the preference; the alarm captured
        // above is then fired by hand to show that it starts TempStatusService.
        settings.findViewById(R.id.alarmLay).performClick();
        assertFalse(prefs.getBoolean("notify", true));

        alarms.fireAlarm(alarm);
        idle(0);
        assertEquals(TempStatusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Starts the service, lets the battery report the temperature and returns the service. */
    private TempStatusService notifyAt(int temperature, boolean notify) {
        // commit() writes synchronously, so the service sees the new flag when it starts.
        prefs.edit().putBoolean("notify", notify).commit();
        ServiceController<TempStatusService> service = Robolectric.buildService(TempStatusService.class).create().startCommand(0, 1);
        // The service's response comes from this battery reading, which idle(0) then delivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", temperature));
        idle(0);
        service.destroy();
        return service.get();
    }

    private int notifications() {
        // Counts every notification posted so far in the current test.
        return shadowOf(app.getSystemService(NotificationManager.class)).size();
    }

    @Test
    public void serviceNotifiesAbove35DegreesWhenOn() {
        // A reading of 372 shows as 37.2, so the extra is in tenths of a degree. The first call
        // posts a notification and the service stops itself.
        assertTrue(shadowOf(notifyAt(372, true)).isStoppedBySelf());
        // An immediate second reading at the same temperature leaves the service running and posts
        // nothing, so the count stays at one.
        assertFalse("15 minutes between notifications", shadowOf(notifyAt(372, true)).isStoppedBySelf());
        assertEquals(1, notifications());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The custom content view is inflated into a throwaway parent so its texts can be read; °C
        // is expected while the unit preference is untouched.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("37.2", ((TextView) shown.findViewById(R.id.tempText)).getText().toString());
        assertEquals("°C", ((TextView) shown.findViewById(R.id.unitTxt)).getText().toString());
    }

    @Test
    public void serviceStaysQuietAtOrBelow35DegreesWhenOffOrSoonAfterACoolDown() {
        // 350 (35.0) posts nothing. 400 with notifications off is ignored. A last cool-down time
        // 10 minutes back (600000 ms) holds back a third attempt, so no notification is posted at
        // all.
        assertFalse(shadowOf(notifyAt(350, true)).isStoppedBySelf());
        assertFalse(shadowOf(notifyAt(400, false)).isStoppedBySelf());
        prefs.edit().putLong("time", System.currentTimeMillis() - 10 * 60 * 1000).commit();
        assertFalse(shadowOf(notifyAt(400, true)).isStoppedBySelf());
        assertEquals(0, notifications());
    }

    @Test
    public void aboutLinksIgnoreListAndBack() {
        SettingActivity settings = open(SettingActivity.class);
        // The about dialog opens from its row and closes from its own button.
        settings.findViewById(R.id.aboutuslay).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.dialogButton).performClick();
        assertFalse(about.isShowing());

        settings.findViewById(R.id.RateUslay).performClick();
        // The rate and more-apps rows are checked only by the data string of the intent they
        // start; feedback starts ACTION_SEND.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("details?id=com.mivanex.coolmaster"));
        settings.findViewById(R.id.moreappsLay).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("/developer?"));
        settings.findViewById(R.id.feedbackLay).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(app).getNextStartedActivity().getAction());
        settings.findViewById(R.id.ignoreListLay).performClick();
        openNext(IgnoreListActivity.class);

        // openRunningApps is static and so outlives this screen, which is why the test sets it
        // back to false.
        SettingActivity.openRunningApps = true;
        // The back row and the system back key both lead to RunningApps when the flag is set, and
        // to CoolingTips when it is not.
        open(SettingActivity.class).findViewById(R.id.backlay).performClick();
        assertEquals(RunningApps.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SettingActivity.openRunningApps = false;
        open(SettingActivity.class).onBackPressed();
        assertEquals(CoolingTips.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ignoreListShowsAndRemovesTickedApps() {
        // mail and maps get pids 101 and 102 and labels. The uninstalled package is never
        // installed, so its row falls back to the raw package name.
        RunningProcesses.run("com.example.mail", "com.example.maps");
        new IgnoreListDatabase(app).addPackage("com.example.uninstalled");
        new IgnoreListDatabase(app).addPackage("com.example.mail");
        new IgnoreListDatabase(app).addPackage("com.example.maps");
        IgnoreListActivity ignore = open(IgnoreListActivity.class);
        // Advances the looper 100 ms so the rows exist before getChildAt reads them; they follow
        // database insertion order: uninstalled, mail, maps.
        idle(100);
        ListView list = ignore.ignoreListView;
        assertEquals("com.example.uninstalled", ((TextView) list.getChildAt(0).findViewById(R.id.textView5)).getText().toString());
        assertEquals("App maps", ((TextView) list.getChildAt(2).findViewById(R.id.textView5)).getText().toString());
        // Installed apps show the ColorDrawable that run set as their icon.
        assertTrue(list.getChildAt(2).findViewById(R.id.imageView2).getBackground() instanceof ColorDrawable);

        // Each item click toggles a row: one tick enables remove, and unticking the same row
        // disables it again.
        list.performItemClick(null, 0, 0);
        assertTrue(ignore.removeButton.isEnabled());
        list.performItemClick(null, 0, 0);
        assertFalse(ignore.removeButton.isEnabled());
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 2, 0);
        // With all three rows ticked, remove empties both the database and the adapter, and the
        // empty-list text becomes visible.
        ignore.removeButton.performClick();
        assertTrue(new IgnoreListDatabase(app).getIgnoredPackages().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, ignore.findViewById(R.id.emptyListTxt).getVisibility());

        ignore.findViewById(R.id.addingLay).performClick();
        openNext(AddIgnoreListActivity.class);
    }

    @Test
    public void addOffersTheRunningAppsNotYetIgnored() throws Exception {
        RunningProcesses.run("com.example.mail", "com.example.maps", "com.example.game");
        // processList is static, so it is cleared first to keep earlier scans out of this one.
        HomeScreen.processList.clear();
        open(HomeScreen.class);
        AppStart.runUntilNextActivity(app, 15);
        // mail is ignored only after the scan, yet the add screen still leaves it out. The
        // candidates are maps and game, in scan order and unticked.
        new IgnoreListDatabase(app).addPackage("com.example.mail");
        open(IgnoreListActivity.class).findViewById(R.id.addingLay).performClick();
        AddIgnoreListActivity add = openNext(AddIgnoreListActivity.class);
        idle(100);
        assertEquals(Arrays.asList("com.example.maps", "com.example.game"), packages(add.candidateApps));
        assertFalse(add.candidateApps.get(0).isChecked());

        // Row 1 is game. Tick and untick leave add disabled, and a third click ticks it again.
        add.ignoreListView.performItemClick(null, 1, 0);
        add.ignoreListView.performItemClick(null, 1, 0);
        assertFalse(add.addButton.isEnabled());
        add.ignoreListView.performItemClick(null, 1, 0);
        // Adding game appends it after mail, both in the static list and in the database, and
        // returns to IgnoreListActivity.
        add.addButton.performClick();
        IgnoreListActivity ignore = openNext(IgnoreListActivity.class);
        assertEquals(Arrays.asList("com.example.mail", "com.example.game"), packages(IgnoreListActivity.ignoreList));
        assertEquals(Arrays.asList("com.example.mail", "com.example.game"),
                packages(new IgnoreListDatabase(app).getIgnoredPackages()));
    }
}
