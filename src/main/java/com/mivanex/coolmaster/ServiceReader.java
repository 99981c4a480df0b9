package com.mivanex.coolmaster;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads the CPU use from /proc/stat on a worker thread while the screen is on, and keeps the
 * readings in percent, latest first, for the screens bound to it.
 */
public class ServiceReader extends Service {

    /**
     * Broadcast action that stops the service.
     */
    static final String ACTION_STOP = "com.mivanex.coolmaster.STOP_READER";

    /**
     * At most this many readings are kept; older ones are dropped.
     */
    private static final int MAX_READINGS = 60;

    volatile Thread workerThread;
    int loopDelay = 1000;
    String statPath = "/proc/stat";

    private final List<Float> cpuReadings = new CopyOnWriteArrayList<Float>();
    private long lastTotal, lastIdle;
    private final Handler handler = new Handler();
    private BroadcastReceiver screenOffReceiver, screenOnReceiver, stopReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new ScreenOffReceiver(this);
        screenOnReceiver = new ScreenOnReceiver(this);
        stopReceiver = new StopServiceReceiver(this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP));
        resumeReading();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    @Override
    public void onDestroy() {
        pauseReading();
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(screenOnReceiver);
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    /**
     * Clearing the worker ends its loop after the current sleep.
     */
    void pauseReading() {
        workerThread = null;
    }

    void resumeReading() {
        if (workerThread == null) {
            workerThread = new Thread(new ServiceLoopRunnable(this));
            workerThread.start();
        }
    }

    /**
     * The first line of /proc/stat holds the CPU's time counters since boot: user, nice, system,
     * idle, iowait, irq, softirq and so on. The use is the share of non-idle time between two
     * reads, so the first read only stores the counters.
     */
    void readOnce() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(statPath));
            String[] fields;
            try {
                fields = reader.readLine().trim().split("\\s+");
            } finally {
                reader.close();
            }
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
            if (lastTotal != 0 && total > lastTotal) {
                float use = 100f * ((total - lastTotal) - (idle - lastIdle)) / (total - lastTotal);
                cpuReadings.add(0, use);
                if (cpuReadings.size() > MAX_READINGS) {
                    cpuReadings.remove(MAX_READINGS);
                }
            }
            lastTotal = total;
            lastIdle = idle;
        } catch (IOException e) {
            handler.post(new ServiceErrorToastRunnable(this, e));
        }
    }

    List<Float> getCpuInfo() {
        return cpuReadings;
    }
}
