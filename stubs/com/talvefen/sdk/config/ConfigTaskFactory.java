/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): makes the Wi-Fi set-up task.
 */
package com.talvefen.sdk.config;

import android.content.Context;

import com.talvefen.sdk.listener.DeviceApiListener;

public class ConfigTaskFactory {
    /** configType 1 = through the device's AP, 3 = smart config. */
    public static ConfigTask create(Context context, int configType, ConfigStateListener state, DeviceApiListener listener) {
        return new ConfigTask(context, configType, state, listener);
    }
}
