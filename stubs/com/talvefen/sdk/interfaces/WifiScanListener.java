/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): answer of DeviceManager.scanWifi(String[], ..).
 */
package com.talvefen.sdk.interfaces;

import android.net.wifi.ScanResult;

import java.util.List;

public interface WifiScanListener {
    /** lastResults: the other networks (routers); scanResults: the networks matching the prefixes. */
    void onScanSuccess(List<ScanResult> lastResults, List<ScanResult> scanResults);

    void onScanFail(int errorCode);
}
