/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): small helpers (version and phone info, Wi-Fi name,
 * soft keyboard, dates) and the SDK's book of the screens it serves.
 */
package com.talvefen.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {
    private static final List<String> screens = new ArrayList<>();
    private static long startTime = System.currentTimeMillis();
    private static String packageName;

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static String getBuildInfo() {
        return " (SDK stand-in, Android " + Build.VERSION.SDK_INT + ")";
    }

    public static String getPhoneInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemInfo() {
        return " Android " + Build.VERSION.RELEASE;
    }

    public static Object getDebugInfo() {
        return "package: " + packageName + "\nphone: " + Build.MANUFACTURER + " " + Build.MODEL + getSystemInfo()
                + "\nscreens: " + screens + "\nsince start: " + (System.currentTimeMillis() - startTime) / 1000 + " s";
    }

    /** Starts the clock that getDebugInfo reports. */
    public static void startTimer(Activity activity) {
        startTime = System.currentTimeMillis();
    }

    public static synchronized void register(Activity activity) {
        screens.add(activity.getClass().getSimpleName());
    }

    public static synchronized void unregister(Activity activity) {
        screens.remove(activity.getClass().getSimpleName());
    }

    public static void hideSoftInput(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The SSID of the Wi-Fi network the phone is on, null when none. */
    public static String getWifiSsid(Context context) {
        WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || ssid.equals("<unknown ssid>")) return null;
        return ssid.replaceAll("^\"|\"$", "");
    }

    public static String getCurrentSsid(Context context) {
        return getWifiSsid(context);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
