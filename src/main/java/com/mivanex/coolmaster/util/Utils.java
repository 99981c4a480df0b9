package com.mivanex.coolmaster.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.media.AudioManager;

import com.mivanex.coolmaster.model.AppItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Shared static list that loadInstalledPackages only appends to, so calling it twice leaves
     * each package listed twice.
     */
    public static ArrayList installedPackages = new ArrayList();
    public static int installedCount = 0;
    private static int searchResult, searchIndex;

    public static float roundToTwoDecimals(double value) {
        // Locale.US keeps the decimal point a dot and no grouping commas, so Float.valueOf can
        // parse it; this rounds to at most three fraction digits, e.g. 1.23456 gives 1.235.
        DecimalFormat formatter = (DecimalFormat) NumberFormat
                .getNumberInstance(Locale.US);
        formatter.setGroupingUsed(false);
        String yourFormattedString = formatter.format(value);
        return Float.valueOf(yourFormattedString);
    }

    public static float dpToPx(Resources resources, float dp) {
        // Adding 0.5 suits rounding when the caller truncates to int; at density 2.0, 10dp gives
        // 20.5.
        float px = resources.getDisplayMetrics().density * dp + 0.5F;
        return px;
    }

    public static AudioManager getAudioManager(Context context) {

        return (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
    }

    public static Float fahrenheitToCelsius(float fahrenheit) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat
                .getNumberInstance(Locale.US);
        // Example: 212°F gives 100.0 and 98.6°F gives 37.0.
        String yourFormattedString = formatter.format((fahrenheit - 32) * 5 / 9);
        return Float.valueOf(yourFormattedString);
    }

    /**
     * This method converts scaleable pixels to device specific pixels.
     *
     * @param resources    Resources providing the display metrics
     * @param sp           A value in sp (scale independent pixels) unit. Which we need to
     *                     convert in pixels
     * @return A float value to represent pixels equivalent to sp according to
     * device
     */
    public static float spToPx(Resources resources, float sp) {
        final float scale = resources
                .getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static Float celsiusToFahrenheit(float celsius) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat
                .getNumberInstance(Locale.US);
        // Example: 37°C gives 98.6 (float arithmetic may add noise that the formatter trims).
        String yourFormattedString = formatter.format((32 + 9 * celsius / 5));
        return Float.valueOf(yourFormattedString);
    }

    public static Date secondsToDate(long seconds) {
        return new Date(seconds * 1000);
    }

    /**
     * Input is taken as kilobytes; 1536 gives "1 MB" since the value is truncated, not rounded.
     */
    public static String formatSize(float size) {
        String suffix = "KB";
        if (size >= 1024) {
            suffix = "MB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }
        return String.format(Locale.US, "%d %s", Integer.valueOf((int) size), suffix);
    }


    public static void loadInstalledPackages(Context context) {

        // Flags 0 fetches only basic PackageInfo; only the package name is copied into each item.
        List packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = (PackageInfo) packages.get(i);
            AppItem p_app = new AppItem();
            p_app.setPackageName(p.packageName);
            installedPackages.add(p_app);
        }
    }

    // Returns 2 if the package is in the list, 1 otherwise.
    public static int searchPackage(ArrayList array, String element) {
        String p = "";
        // Result is kept in a static field, so without this an empty list would return the
        // previous call's value.
        if (array.size() == 0) {
            searchResult = 1;
        }
        for (int i = 0; i < array.size(); i++) {
            p = ((AppItem) array.get(i)).getPackageName();
            // Case-insensitive match; a null package name in any item throws NullPointerException.
            if (p.equalsIgnoreCase(element)) {
                searchResult = 2;
                break;
            }
            searchResult = 1;
            searchIndex = i;
        }
        return searchResult;
    }

    // Returns 1 if the package is in the list, 2 otherwise.
    public static int searchPackageNegated(ArrayList array, String element) {
        String p = "";
        // Same reason as in searchPackage: the static result would otherwise carry over from the
        // last call.
        if (array.size() == 0) {
            searchResult = 2;
        }
        for (int i = 0; i < array.size(); i++) {
            p = ((AppItem) array.get(i)).getPackageName();
            if (p.equalsIgnoreCase(element)) {
                searchResult = 1;
                searchIndex = i;
                break;
            }
            searchResult = 2;
        }
        return searchResult;
    }
}
