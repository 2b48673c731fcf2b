/*
 * Builds the SSID list for the config screen from a wifi scan and shows it, and falls back to
 * single-SSID input when the scan is empty or fails.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.net.wifi.ScanResult;

import com.talvefen.sdk.callback.WifiScanCallback;
import com.talvefen.sdk.util.CommonUtils;

import java.util.List;

class ConfigDeviceWifiScanListener
    implements WifiScanCallback
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceWifiScanListener(ConfigDeviceActivity activity) {
        configDeviceActivity = activity;
    }

    @Override
    public void onSuccess(List<ScanResult> scanSsids, List<ScanResult> productSSids) {
        if (!scanSsids.isEmpty()) {
            String[] ssids = new String[(scanSsids.size())];
            // The currently connected network goes first, if there is one
            ssids[0] = CommonUtils.getWifiSsid(configDeviceActivity);
            for (int i = 0; (i<scanSsids.size()); i ++) {
                // The array has the size of the scan list, so a known current SSID takes slot 0
                // and the first scan result is dropped; for example, scan [A, B, C] while on X
                // gives [X, B, C], and with no current SSID gives [A, B, C].
                if ((i == 0)&&(ssids[0] != null)) {
                    continue;
                }
                ssids[i] = scanSsids.get(i).SSID;
            }
            configDeviceActivity.allSsid = ssids;
            configDeviceActivity.showSsidList();
        } else {
            configDeviceActivity.useSingleSsid();
        }
    }

    @Override
    public void onFail(int errorCode) {
        configDeviceActivity.useSingleSsid();
    }

}
