/*
 * Parses a raw command string when run and passes any resulting HardwareCmd to the activity's
 * onHardwareCmd; a string that parses to null is dropped.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.hardware.HardwareCmd;

class BaseControlCommandRunnable implements Runnable {

    final String cmd;
    final BaseControlActivity base;

    BaseControlCommandRunnable(BaseControlActivity baseControlActivity, String s) {
        super();
        base = baseControlActivity;
        cmd = s;
    }

    @Override
    public void run() {
        HardwareCmd hardwareCmd = HardwareCmd.parse(cmd);
        if (hardwareCmd != null)
            base.onHardwareCmd(hardwareCmd);
    }
}
