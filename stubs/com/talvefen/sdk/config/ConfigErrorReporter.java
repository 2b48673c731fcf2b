/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): reports a failed set-up start (to the log).
 */
package com.talvefen.sdk.config;

import android.util.Log;

public class ConfigErrorReporter {
    public static void report() {
        Log.w("TalvefenSDK", "device config could not start");
    }
}
