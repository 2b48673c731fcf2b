/*
 * Parses a pushed message string and hands the HardwareCmd to the activity reached through the
 * service callback; BaseControlServiceCallback posts one of these to the UI thread per message.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.hardware.HardwareCmd;

class BaseControlHardwareRunnable implements Runnable {

    final String cmd;
    final BaseControlServiceCallback callback;

    BaseControlHardwareRunnable(BaseControlServiceCallback basecontrolservicecallback, String s) {
        super();
        callback = basecontrolservicecallback;
        cmd = s;
    }

    @Override
    public void run() {
        HardwareCmd hardwareCmd = HardwareCmd.parse(cmd);
        // Messages that do not parse give null and are silently ignored.
        if (hardwareCmd != null)
            callback.activity.onHardwareCmd(hardwareCmd);
    }
}
