/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): progress of a device's Wi-Fi set-up (ConfigTask).
 */
package com.talvefen.sdk.listener;

public interface DeviceApiListener {
    void onStatusUpdate(String debugInfo);

    void onTaskStarted();

    void onTaskProgress();

    void onTaskStopped();

    /** "deviceId,token" of the device that joined the router. */
    void onDeviceInfoReceived(String deviceMessage);

    void onConfigError();
}
