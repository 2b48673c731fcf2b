/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): answer of DeviceManager.scanWifi(WifiScanCallback).
 */
package com.talvefen.sdk.callback;

import android.net.wifi.ScanResult;

import java.util.List;

public interface WifiScanCallback {
    /** scanSsids: the networks (routers); productSsids: the devices' own APs. */
    void onSuccess(List<ScanResult> scanSsids, List<ScanResult> productSsids);

    void onFail(int errorCode);
}
