/*
 * Builds the list of apps for the cooling screen on a background thread and then opens the next
 * screen. onPreExecute empties the static HomeScreen.processList. runScan then fills it with
 * checked AppItem entries, taken from running services on API 21 and later or from running
 * processes and tasks before that, and skips this app, packages that don't resolve and entries the
 * ignore database excludes. Each added item is published after a short sleep, and showProgress
 * displays it briefly. finishScan copies the list into HomeScreen.appList and opens
 * AlreadyOptimize or RunningApps. Working state such as activityManager, serviceInfo and
 * ignoredApps lives in HomeScreen fields.
 */
package com.mivanex.coolmaster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mivanex.coolmaster.database.IgnoreListDatabase;
import com.mivanex.coolmaster.model.AppItem;
import com.mivanex.coolmaster.util.Utils;

import java.util.List;

public class ScanAsyncTask extends AsyncTask {
    /**
     * Log tag used only by runScan's catch-all.
     */
    private String tag = "HomeScreen";
    /**
     * Screen whose views, fields and static lists the task reads and writes from both the worker
     * and UI threads.
     */
    final HomeScreen homeScreen;

    public ScanAsyncTask(HomeScreen screen) {
        super();
        homeScreen = screen;
    }

    /**
     * Runs on the worker thread through doInBackground; params is unused and the result is always
     * null. The whole body sits in one try, so an exception anywhere stops the scan and is logged,
     * and finishScan still runs with the items gathered so far.
     */
    protected String runScan(String... params) {
        try {
            homeScreen.activityManager = (ActivityManager) homeScreen.appContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Called before any lookup against Utils.installedPackages on the pre-API-21 path
            // below.
            Utils.loadInstalledPackages(homeScreen.appContext);
            homeScreen.activityManager = (ActivityManager) homeScreen.getSystemService(Context.ACTIVITY_SERVICE);
            homeScreen.packageManager = homeScreen.appContext.getPackageManager();
            int i;
            AppItem item;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Asking for up to Integer.MAX_VALUE entries places no practical limit on the
                // services returned.
                List services = homeScreen.activityManager.getRunningServices(Integer.MAX_VALUE);
                if (services != null) {
                    for (i = 0; i < services.size(); ++i) {
                        homeScreen.serviceInfo = (ActivityManager.RunningServiceInfo) services.get(i);
                        item = new AppItem();
                        PackageInfo packageInfo = null;
                        try {
                            // A process name that is not a package name, such as one with a colon
                            // suffix, throws here. That leaves packageInfo null, so the entry is
                            // skipped.
                            packageInfo = homeScreen.getPackageManager().getPackageInfo(homeScreen.serviceInfo.process, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Entries belonging to this app's own package are never listed.
                        if (packageInfo != null && !homeScreen.serviceInfo.process.equalsIgnoreCase("com.mivanex.coolmaster")) {
                            item.setPackageName(homeScreen.serviceInfo.process);
                            // Services without a live process report pid 0, so the uid is stored
                            // as the id instead.
                            if (homeScreen.serviceInfo.pid != 0) {
                                item.setId(homeScreen.serviceInfo.pid);
                            } else {
                                item.setId(homeScreen.serviceInfo.uid);
                            }

                            // If the label lookup fails, the item keeps a null name; a failed icon
                            // lookup leaves the icon unset.
                            CharSequence label = null;
                            try {
                                label = homeScreen.packageManager.getApplicationLabel(homeScreen.packageManager.getApplicationInfo(((ActivityManager.RunningServiceInfo) services.get(i)).process, PackageManager.GET_META_DATA));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            item.setName(label);
                            try {
                                item.setIcon(homeScreen.packageManager.getApplicationIcon(homeScreen.packageManager.getApplicationInfo(((ActivityManager.RunningServiceInfo) services.get(i)).process, PackageManager.GET_META_DATA)));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            // Continues only when Utils.searchPackage returns 1 for this process
                            // against the items collected so far; the same test guards the task
                            // loop below.
                            if (Utils.searchPackage(HomeScreen.processList, homeScreen.serviceInfo.process) == 1) {
                                // A new IgnoreListDatabase is created and the ignored packages are
                                // re-read for each candidate, so the filter reflects the database
                                // at that moment.
                                IgnoreListDatabase ignoreListDatabase = new IgnoreListDatabase(homeScreen.appContext);
                                homeScreen.ignoredApps = ignoreListDatabase.getIgnoredPackages();
                                // With nothing ignored, every candidate is added checked, after a
                                // 200 ms pause. Otherwise a candidate is added, after a 100 ms
                                // pause, only when searchPackageNegated against the ignored
                                // packages does not return 1.
                                if (homeScreen.ignoredApps.size() == 0) {
                                    item.setChecked(true);
                                    HomeScreen.processList.add(item);

                                    try {
                                        // The sleep paces the on-screen progress. If it is
                                        // interrupted, the item stays in processList but is not
                                        // published.
                                        Thread.sleep(200L);
                                        this.publishProgress(new AppItem[]{item});
                                    } catch (Exception e) {
                                        Log.i("makemachine", e.getMessage());
                                    }
                                } else if (Utils.searchPackageNegated(homeScreen.ignoredApps, homeScreen.serviceInfo.process) != 1) {
                                    item.setChecked(true);
                                    HomeScreen.processList.add(item);

                                    try {
                                        Thread.sleep(100L);
                                        this.publishProgress(new AppItem[]{item});
                                    } catch (Exception e) {
                                        Log.i("makemachine", e.getMessage());
                                    }
                                }
                            }
                        }
                    }

                    // Called once after the loop; the 1.5 s sleep that follows keeps the scanning
                    // screen up before finishScan runs. Both steps are skipped when the service
                    // list is null.
                    homeScreen.refreshProcessMemory();

                    try {
                        Thread.sleep(1500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Before API 21, both running tasks and running app processes are read. Processes
                // are handled first, so tasks are checked against the list the processes produced.
                List tasks = homeScreen.activityManager.getRunningTasks(Integer.MAX_VALUE);
                List processes = homeScreen.activityManager.getRunningAppProcesses();
                if (processes != null) {
                    for (i = 0; i < processes.size(); ++i) {
                        ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) processes.get(i);
                        item = new AppItem();

                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = homeScreen.getPackageManager().getPackageInfo(processInfo.processName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        if (packageInfo != null && !processInfo.processName.equalsIgnoreCase("com.mivanex.coolmaster")) {
                            item.setPackageName(processInfo.processName);
                            // On this path the id is always the process pid.
                            item.setId(processInfo.pid);
                            CharSequence label = null;

                            try {
                                label = homeScreen.packageManager.getApplicationLabel(homeScreen.packageManager.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) processes.get(i)).processName, PackageManager.GET_META_DATA));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            item.setName(label);
                            try {
                                item.setIcon(homeScreen.packageManager.getApplicationIcon(homeScreen.packageManager.getApplicationInfo(((ActivityManager.RunningAppProcessInfo) processes.get(i)).processName, PackageManager.GET_META_DATA)));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            // A process is considered only when searchPackageNegated against
                            // Utils.installedPackages returns 1; the ignore-database filter that
                            // follows matches the services path.
                            if (Utils.searchPackageNegated(Utils.installedPackages, processInfo.processName) == 1) {
                                IgnoreListDatabase ignoreListDatabase = new IgnoreListDatabase(homeScreen.appContext);
                                homeScreen.ignoredApps = ignoreListDatabase.getIgnoredPackages();
                                if (homeScreen.ignoredApps.size() == 0) {
                                    item.setChecked(true);
                                    HomeScreen.processList.add(item);

                                    try {
                                        Thread.sleep(200L);
                                        this.publishProgress(new AppItem[]{item});
                                    } catch (Exception e) {
                                        Log.i("makemachine", e.getMessage());
                                    }
                                } else if (Utils.searchPackageNegated(homeScreen.ignoredApps, processInfo.processName) != 1) {
                                    item.setChecked(true);
                                    HomeScreen.processList.add(item);

                                    try {
                                        Thread.sleep(100L);
                                        this.publishProgress(new AppItem[]{item});
                                    } catch (Exception e) {
                                        Log.i("makemachine", e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }

                if (tasks != null) {
                    // Utils.installedCount is set to the number of running tasks.
                    Utils.installedCount = tasks.size();
                    for (i = 0; i < tasks.size(); ++i) {
                        ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) tasks.get(i);
                        Intent intent = new Intent();
                        intent.setComponent(taskInfo.topActivity);

                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = homeScreen.getPackageManager().getPackageInfo(taskInfo.topActivity.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        if (packageInfo != null && !taskInfo.topActivity.getPackageName().equalsIgnoreCase("com.mivanex.coolmaster")) {
                            // The item is created only after the package resolves; its id is the
                            // task id, and its package name comes from the task's top activity.
                            item = new AppItem();
                            item.setId(taskInfo.id);
                            homeScreen.processName = taskInfo.topActivity.getPackageName();
                            item.setPackageName(homeScreen.processName);

                            // Icon and label pass through the HomeScreen fields appIcon and
                            // scanLabel before they are copied into the item.
                            try {
                                homeScreen.appIcon = homeScreen.packageManager.getApplicationIcon(homeScreen.packageManager.getApplicationInfo(((ActivityManager.RunningTaskInfo) tasks.get(i)).topActivity.getPackageName(), PackageManager.GET_META_DATA));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            item.setIcon(homeScreen.appIcon);

                            try {
                                homeScreen.scanLabel = homeScreen.packageManager.getApplicationLabel(homeScreen.packageManager.getApplicationInfo(((ActivityManager.RunningTaskInfo) tasks.get(i)).topActivity.getPackageName(), PackageManager.GET_META_DATA));
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            item.setName(homeScreen.scanLabel.toString());

                            // A task is added only if its app is not listed yet.
                            if (Utils.searchPackageNegated(Utils.installedPackages, taskInfo.topActivity.getPackageName()) == 1 && Utils.searchPackage(HomeScreen.processList, taskInfo.topActivity.getPackageName()) == 1) {
                                // Tasks are not filtered by the ignore database; a matching task
                                // is added checked and published after a 200 ms pause.
                                item.setChecked(true);
                                HomeScreen.processList.add(item);

                                try {
                                    Thread.sleep(200L);
                                    this.publishProgress(new AppItem[]{item});
                                } catch (Exception e) {
                                    Log.i("makemachine", e.getMessage());
                                }
                            }
                        }
                    }

                    // Same final step as on the services path, and it runs only when the task list
                    // is non-null.
                    homeScreen.refreshProcessMemory();

                    try {
                        Thread.sleep(1500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            Log.e(this.tag, "LongOperation doInBackground Exception: " + e.getMessage());
        }

        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute. Clearing appList before copying makes it an
     * exact, in-order copy of processList, with no items left from an earlier scan.
     */
    protected void finishScan(String result) {
        super.onPostExecute(result);

        try {
            HomeScreen.appList.clear();

            int i;
            for (i = 0; i < HomeScreen.processList.size(); ++i) {
                HomeScreen.appList.add(HomeScreen.processList.get(i));
            }

            // Elapsed time is measured from the "time" preference. When that was never saved, the
            // default 0 makes the gap huge and RunningApps opens.
            homeScreen.scanStartTime = homeScreen.prefs.getLong("time", 0L);
            homeScreen.scanEndTime = System.currentTimeMillis();
            homeScreen.scanDuration = homeScreen.scanEndTime - homeScreen.scanStartTime;
            // RunningApps.initialized records whether this scan found at least one item.
            if (HomeScreen.processList.size() > 0) {
                RunningApps.initialized = true;
            } else {
                RunningApps.initialized = false;
            }

            // The null and isPlaying checks let the task finish whether or not a scan sound was
            // started.
            if (homeScreen.scanSound != null && homeScreen.scanSound.isPlaying()) {
                homeScreen.scanSound.stop();
            }

            // a cooling run within the last two minutes means there is nothing left to optimize
            if (homeScreen.scanDuration < 120000L) {
                // For example, a "time" saved 90 s ago gives 90000 < 120000 and opens
                // AlreadyOptimize, while one saved 3 minutes ago gives 180000 and opens
                // RunningApps.
                homeScreen.startActivity(new Intent(homeScreen.appContext, AlreadyOptimize.class));
                homeScreen.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                // finish closes HomeScreen so it is not left behind the next screen.
                homeScreen.finish();
            } else {
                homeScreen.startActivity(new Intent(homeScreen.appContext, RunningApps.class));
                homeScreen.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                homeScreen.finish();
            }
        } catch (Exception e) {
            Log.e("HomeScreen", "LongOperation onPostExecute Exception: " + e.getMessage());
        }

    }

    /**
     * Runs on the UI thread for each publishProgress call. Every call passes exactly one item, so
     * only items[0] is read.
     */
    protected void showProgress(AppItem... items) {
        super.onProgressUpdate(items);

        try {
            AppItem item = items[0];
            // Appending "" turns a null name into the text "null" instead of failing.
            homeScreen.processTitleView.setText(item.getName() + "");
            homeScreen.layBarView.setBackgroundDrawable(item.getIcon());
            // ScanResetRunnable clears the name and icon 200 ms later, so each item is shown only
            // briefly.
            homeScreen.handler.postDelayed(new ScanResetRunnable(this), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.runScan();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.finishScan((String) result);
    }

    /**
     * Runs on the UI thread before the worker starts. Clearing processList first means the
     * searchPackage checks in runScan start from an empty list and no items carry over from an
     * earlier scan.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {
            HomeScreen.processList.clear();
            // The highlight animation on the app icon plays while the scan runs; any failure here
            // is only logged.
            Animation animation = AnimationUtils.loadAnimation(homeScreen.getApplicationContext(), R.anim.highlight);
            homeScreen.appIconView.startAnimation(animation);
        } catch (Exception e) {
            Log.e("HomeScreen", "LongOperation onPreExecute() Exception: " + e.getMessage());
        }

    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        this.showProgress((AppItem[]) values);
    }
}
