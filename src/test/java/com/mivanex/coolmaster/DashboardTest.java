/*
 * Robolectric tests for the dashboard, GraphActivity, and the ServiceReader that feeds it.
 * openDashboard binds the screen to a given reader the way the host would. sample writes a fake
 * /proc/stat into a temporary file and makes the reader read it, so the CPU readings are exact.
 * idle advances only the main looper's clock. AppStart.runFor also sleeps in real time, so the
 * screen's own threads can move the arcs.
 */
package com.mivanex.coolmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Opens the dashboard as the splash does, bound to the given reader as the host binds it. */
    private GraphActivity openDashboard(ServiceReader reader) {
        // Registers the reader's binder for the ServiceReader component before the screen opens.
        // The screen's bindService call then connects to this reader.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServiceReader.class), reader.onBind(null));
        return Robolectric.buildActivity(GraphActivity.class, new Intent(app, GraphActivity.class)).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Points the reader at a /proc/stat sample whose counters are user, system and idle time. */
    private void sample(ServiceReader reader, long user, long system, long idle) throws Exception {
        File stat = folder.newFile();
        try (FileWriter out = new FileWriter(stat)) {
            // Only the first line is read. After 'cpu' come user, nice, system, idle, iowait and
            // the rest, so total is user + system + idle and the idle part is idle plus a zero
            // iowait.
            out.write("cpu  " + user + " 0 " + system + " " + idle + " 0 0 0 0 0 0\ncpu0 1 0 1 1 0 0 0 0 0 0\n");
        }
        reader.statPath = stat.getPath();
        // Each call swaps the path and reads once, so a reading comes only from the difference
        // between two calls.
        reader.readOnce();
    }

    @Test
    public void splashOpensTheDashboard() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppStart.runUntilNextActivity(app, 10);
        assertEquals(GraphActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cpuLabelAndArcShowTheServiceReading() throws Exception {
        ServiceReader reader = Robolectric.buildService(ServiceReader.class).get();
        // The totals come to 1000 ticks, which the reader only stores.
        sample(reader, 100, 100, 800);
        assertTrue("one sample gives no use yet", reader.getCpuInfo().isEmpty());
        // 4246 of 10000 ticks busy: 42.46 %
        sample(reader, 2223, 2223, 6554);
        // 100 * (10000 - 5754) / 10000, where 5754 is how far idle grew, from 800 to 6554.
        assertEquals(42.46f, reader.getCpuInfo().get(0), 0.001f);

        // shown to one decimal, 42.5, then rounded; the arc is set 10 higher
        GraphActivity dashboard = openDashboard(reader);
        assertEquals("43", dashboard.cpuLabel.getText().toString());
        // Both values come from the reading already in the list when the screen sets up.
        assertEquals(53, dashboard.cpuArcProgress.progress);

        // a later reading moves the arc, one step at a time
        sample(reader, 4223, 4223, 12554);
        idle(5000);
        assertEquals("40", dashboard.cpuLabel.getText().toString());
        // The label updates with looper time alone. The arc needs real time too, because a thread
        // steps it toward 50.
        AppStart.runFor(5);
        assertEquals(50, dashboard.cpuArcProgress.progress);
    }

    /**
     * Counts live threads that have a GraphSmoothProgressRunnable frame on their stack. A thread
     * with two such frames counts twice.
     */
    private static int cpuArcThreads() {
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(GraphSmoothProgressRunnable.class.getName())) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void cpuArcThreadEndsWhenTheScreenStops() throws Exception {
        // Counted before and after, because threads from earlier tests may still be alive.
        int before = cpuArcThreads();
        ActivityController<GraphActivity> screen = Robolectric.buildActivity(GraphActivity.class, new Intent(app, GraphActivity.class)).setup();
        // Half a second of real time lets the thread start, or end, before the count.
        Thread.sleep(500);
        assertEquals(before + 1, cpuArcThreads());
        screen.pause().stop();
        Thread.sleep(500);
        assertEquals(before, cpuArcThreads());
    }

    @Test
    public void ramArcClimbsToTheUsedShare() throws Exception {
        GraphActivity dashboard = openDashboard(Robolectric.buildService(ServiceReader.class).get());
        float totalMb = dashboard.readTotalMemory();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Free memory is 60 % of the total, in whole MB times 1048576 bytes. For example, 1000 MB
        // total leaves 600 MB free, so 40 % is used and ceil keeps 40.
        memory.availMem = (long) (totalMb * 0.6f) * 1048576L;
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        // Eight seconds of looper and real time let the climbing arc reach its target.
        AppStart.runFor(8);
        float usedShare = (totalMb - (long) (totalMb * 0.6f)) * 100f / (int) totalMb;
        assertEquals((int) Math.ceil(usedShare), dashboard.ramArcProgress.progress);
    }

    @Test
    public void batteryTemperatureShowsInTheChosenUnitAndStatus() {
        GraphActivity dashboard = openDashboard(Robolectric.buildService(ServiceReader.class).get());
        TextView value = dashboard.findViewById(R.id.tempValue);
        TextView unit = dashboard.findViewById(R.id.tempUnitTextView);

        // 372 tenths is 37.2 °C. It is also stored as 'tempValue', and this reading gives the
        // not-OK status.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 372));
        idle(0);
        assertEquals("37.2", value.getText().toString());
        assertEquals("°C", unit.getText().toString());
        assertEquals(37.2f, prefs.getFloat("tempValue", 0), 0.001f);
        assertEquals(app.getString(R.string.temperature_not_ok), dashboard.statusText.getText().toString());

        prefs.edit().putInt("tempunit", 2).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 372));
        idle(0);
        // 37.2 * 1.8 + 32 = 98.96, shown here with two decimals.
        assertEquals("98.96", value.getText().toString());
        assertEquals("°F", unit.getText().toString());

        // within two minutes of a cool-down only the status changes
        prefs.edit().putLong("time", System.currentTimeMillis() - 60000).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 450));
        idle(0);
        assertEquals("98.96", value.getText().toString());
        assertEquals(app.getString(R.string.temperature_ok), dashboard.statusText.getText().toString());
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinTwoSeconds() {
        GraphActivity dashboard = openDashboard(Robolectric.buildService(ServiceReader.class).get());
        dashboard.onBackPressed();
        assertEquals(app.getString(R.string.back_press), ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the window, so the next press counts as a first press again and only the
        // press after it finishes the screen.
        idle(2100);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void detectAppsOpensTheScan() {
        GraphActivity dashboard = openDashboard(Robolectric.buildService(ServiceReader.class).get());
        dashboard.findViewById(R.id.detectApps).performClick();
        // After 800 ms of looper time the scan screen has been started and the dashboard is
        // finishing.
        idle(800);
        assertEquals(HomeScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void serviceFollowsTheScreenAndStops() throws Exception {
        ServiceController<ServiceReader> controller = Robolectric.buildService(ServiceReader.class).create();
        ServiceReader reader = controller.get();
        // onCreate starts the worker. Screen-off clears it and screen-on starts a new one, through
        // receivers the service registered.
        assertNotNull(reader.workerThread);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertNull(reader.workerThread);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        assertNotNull(reader.workerThread);

        // A missing stat file makes readOnce post an error toast through the service's handler, so
        // idle(0) must run before the toast exists.
        reader.statPath = new File(folder.getRoot(), "missing").getPath();
        reader.readOnce();
        idle(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.notify_toast_error_2)));

        // The stop action makes the service stop itself, and destroy then clears the worker
        // through pauseReading.
        app.sendBroadcast(new Intent(ServiceReader.ACTION_STOP));
        idle(0);
        assertTrue(shadowOf(reader).isStoppedBySelf());
        controller.destroy();
        assertNull(reader.workerThread);
    }
}
