/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): its log, written to android.util.Log (tag "TalvefenSDK").
 */
package com.talvefen.sdk.util;

import android.util.Log;

public class Logger {
    static final String TAG = "TalvefenSDK";

    public static void log(String msg) { Log.v(TAG, String.valueOf(msg)); }
    public static void debug(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void info(String msg) { Log.i(TAG, String.valueOf(msg)); }
}
