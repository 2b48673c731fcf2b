/*
 * Timer tick for the add-device step: it counts seconds on the config activity, shows them on the
 * progress bar and sends the add-device request again on each tick until the time limit passes,
 * then reports failure through the activity's message handler.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.api.v2.bean.Device;

import java.util.TimerTask;

class ConfigDeviceAddDeviceTask
    extends TimerTask
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceAddDeviceTask(ConfigDeviceActivity activity) {
        super();
        configDeviceActivity = activity;
    }

    @Override
    public void run() {
        configDeviceActivity.elapsedSeconds ++;
        // The task never cancels its own timer, so once elapsedSeconds passes TIMEOUT_SECONDS this
        // tick and every later one sends MSG_ADD_FAILED.
        if (configDeviceActivity.elapsedSeconds > ConfigDeviceActivity.TIMEOUT_SECONDS) {
            configDeviceActivity.messageHandler.sendEmptyMessage(ConfigDeviceActivity.MSG_ADD_FAILED);
        } else {
            configDeviceActivity.progressBar.setProgress(configDeviceActivity.elapsedSeconds);
            Device device = new Device(configDeviceActivity.deviceId, configDeviceActivity.deviceToken);
            device.setProduct_id(configDeviceActivity.scanQrcodeCode);
            configDeviceActivity.deviceAgent.addDevice(device);
        }
    }

}
