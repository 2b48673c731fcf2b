/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the Wi-Fi set-up of a boiler. The far end (the
 * boiler joining the router) is simulated: it needs the boiler's AP in the scan (the chosen one, or in
 * smart config any boiler AP) and a password, then answers "deviceId,token" derived from the AP's name.
 */
package com.talvefen.sdk.config;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talvefen.sdk.device.DeviceManager;
import com.talvefen.sdk.listener.DeviceApiListener;

public class ConfigTask extends AsyncTask<String, String, String> {
    private final Context context;
    private final int configType;
    private final ConfigStateListener state;
    private final DeviceApiListener listener;

    ConfigTask(Context context, int configType, ConfigStateListener state, DeviceApiListener listener) {
        this.context = context.getApplicationContext();
        this.configType = configType;
        this.state = state;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onTaskStarted();
    }

    /** deviceApSsid, routerSsid, password, networkId. */
    @Override
    protected String doInBackground(String... params) {
        String ap = null;
        for (ScanResult r : DeviceManager.getInstance(context).getWifiManager().getScanResults()) {
            if (r.SSID != null && (configType == 1 ? r.SSID.equals(params[0])
                    : DeviceManager.startsWithAny(r.SSID, DeviceManager.DEVICE_AP_PREFIXES))) {
                ap = r.SSID;
            }
        }
        publishProgress("mode " + configType + ", connecting to " + ap);
        if (ap == null || TextUtils.isEmpty(params[2]) || isCancelled()) {
            return null;
        }
        publishProgress("sending " + params[1] + " to " + ap + " (" + state.getCompanyId() + "/" + state.getDeviceType() + ")");
        String id = ap.substring(ap.lastIndexOf('_') + 1);
        return id + "," + Integer.toHexString((ap + params[1]).hashCode());
    }

    @Override
    protected void onProgressUpdate(String... values) {
        listener.onStatusUpdate(values[0]);
        listener.onTaskProgress();
    }

    @Override
    protected void onPostExecute(String deviceInfo) {
        if (deviceInfo == null) {
            listener.onConfigError();
        } else {
            listener.onDeviceInfoReceived(deviceInfo);
        }
        listener.onTaskStopped();
    }

    @Override
    protected void onCancelled() {
        listener.onTaskStopped();
    }

    public void stop() {
        cancel(true);
    }
}
