/*
 * Replaces the activity manager for Robolectric tests so the app's process scan sees controlled
 * data. run installs fake packages with labels and icons, registers one running service per
 * argument and gives every media source a length. getProcessMemoryInfo derives memory from each
 * pid, and killBackgroundProcesses records package names in a static list shared by all instances.
 * Tests call run before opening a screen that scans, because run also empties that list.
 */
package com.mivanex.coolmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for the scan: installed apps, with icons, that run services, their memory (PSS in kB,
 * 100 per pid) and the background processes the app stops, which Robolectric does not keep.
 */
@Implements(ActivityManager.class)
public class RunningProcesses extends ShadowActivityManager {

    /**
     * Static, so every shadow instance writes to this one list, and it keeps entries across tests
     * until run clears it.
     */
    static final List<String> stopped = new ArrayList<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // One entry per pid, in the same order; pids {101, 102} give other-PSS values 10100 and
        // 10200.
        Debug.MemoryInfo[] memory = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            memory[i] = new Debug.MemoryInfo();
            memory[i].otherPss = pids[i] * 100;
        }
        return memory;
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        // Records the name instead of stopping anything, so a test can check which packages the
        // app tried to stop; repeated names are kept.
        stopped.add(packageName);
    }

    /** Installs each package and runs a service in its process, pids from 101 on; media plays. */
    static void run(String... packages) {
        Application app = RuntimeEnvironment.getApplication();
        stopped.clear();
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            // The app's own package is already installed, so it gets no install or icon here, but
            // it still gets a service entry below.
            if (!packages[i].equals(app.getPackageName())) {
                PackageInfo info = new PackageInfo();
                info.packageName = packages[i];
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = packages[i];
                // The label is "App " plus the text after the last dot: com.example.maps becomes
                // "App maps", and a name without a dot keeps its whole text.
                info.applicationInfo.nonLocalizedLabel = "App " + packages[i].substring(packages[i].lastIndexOf('.') + 1);
                shadowOf(app.getPackageManager()).installPackage(info);
                // Each index gives a different opaque colour, for example 0xFF000001 for the
                // second argument.
                shadowOf(app.getPackageManager()).setApplicationIcon(packages[i], new ColorDrawable(0xFF000000 + i));
            }
            ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
            service.process = packages[i];
            // The pid follows the argument position, so the first argument gets 101 even when it
            // is the app itself.
            service.pid = 101 + i;
            services.add(service);
        }
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setServices(services);
        // Every media source reports a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }
}
