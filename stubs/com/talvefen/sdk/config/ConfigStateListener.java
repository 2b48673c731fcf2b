/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): what the Wi-Fi set-up asks of the app.
 */
package com.talvefen.sdk.config;

public abstract class ConfigStateListener {
    public abstract String getCompanyId();

    public abstract String getDeviceType();
}
