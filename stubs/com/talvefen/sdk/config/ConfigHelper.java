/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the set-up's settings.
 */
package com.talvefen.sdk.config;

import android.content.Context;

public class ConfigHelper {
    /** The company id the set-up gives a device: this app's package. */
    public static String getConfigValue(Context context) {
        return context.getPackageName();
    }
}
