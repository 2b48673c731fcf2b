/*
 * Turns the config flow's message codes, sent by its timer tasks and callbacks, into actions on
 * the activity. The no-argument Handler constructor binds to the looper of the thread that creates
 * it, so handleMessage runs on that thread.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.talvefen.dongyuan.bigualu.xinding.R;

class ConfigDeviceHandler
    extends Handler
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceHandler(ConfigDeviceActivity activity) {
        super();
        configDeviceActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes: 101 starts polling, 102 means the add failed, 103 ends config, 104
        // checks the SSID held in obj, 105 starts the wifi timer. Other codes are ignored.
        switch (msg.what) {
            case ConfigDeviceActivity.MSG_SUCCESS:
                configDeviceActivity.startPollTimer();
                break;
            case ConfigDeviceActivity.MSG_ADD_FAILED:
                configDeviceActivity.showToastRes(R.string.device_add_fail);
                configDeviceActivity.finishWithResult();
                break;
            case ConfigDeviceActivity.MSG_FAILED:
                // The failure toast appears only when no device id was received or config is no
                // longer in progress, but finishWithResult runs in every case.
                if ((configDeviceActivity.deviceId == null)||(!configDeviceActivity.inProgress)) {
                    configDeviceActivity.showToastRes(R.string.device_config_fail);
                }
                configDeviceActivity.finishWithResult();
                break;
            case ConfigDeviceActivity.MSG_NEXT:
                // obj must hold a String here, or the cast throws ClassCastException.
                configDeviceActivity.verifyWifiConnected(((String) msg.obj));
                break;
            case ConfigDeviceActivity.MSG_WAITING:
                configDeviceActivity.startWifiTimer();
                break;
        }
    }

}
