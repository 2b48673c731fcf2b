/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): Wi-Fi scan for adding a device. Reads the
 * phone's scan results and splits them into the routers and the devices' own APs.
 */
package com.talvefen.sdk.device;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talvefen.sdk.callback.WifiScanCallback;
import com.talvefen.sdk.interfaces.WifiScanListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {
    /** The SSID prefixes of the boilers' own APs (a boiler in set-up mode). */
    public static final String[] DEVICE_AP_PREFIXES = {"DONGYUAN_", "BGL_"};
    private static DeviceManager instance;
    private final Context context;

    private DeviceManager(Context context) {
        this.context = context;
    }

    public static synchronized DeviceManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DeviceManager(context.getApplicationContext());
        }
        return instance;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean startsWithAny(String ssid, String[] prefixes) {
        for (String prefix : prefixes) {
            if (ssid.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Answers (on the main thread) the other networks and the ones whose SSID starts with a prefix. */
    public void scanWifi(final String[] ssidPrefixes, final WifiScanListener listener) {
        final WifiManager wifi = getWifiManager();
        final boolean started = wifi.isWifiEnabled() && wifi.startScan();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    listener.onScanFail(1);
                    return;
                }
                List<ScanResult> others = new ArrayList<>();
                List<ScanResult> matching = new ArrayList<>();
                for (ScanResult r : wifi.getScanResults()) {
                    if (TextUtils.isEmpty(r.SSID)) {
                        continue;
                    }
                    (startsWithAny(r.SSID, ssidPrefixes) ? matching : others).add(r);
                }
                listener.onScanSuccess(others, matching);
            }
        });
    }

    /** The routers around, and the boilers' APs apart. */
    public void scanWifi(final WifiScanCallback callback) {
        scanWifi(DEVICE_AP_PREFIXES, new WifiScanListener() {
            @Override
            public void onScanSuccess(List<ScanResult> lastResults, List<ScanResult> scanResults) {
                callback.onSuccess(lastResults, scanResults);
            }

            @Override
            public void onScanFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }
}
