/*
 * Confirms a timer start from a popup: restores full window opacity, dismisses the popup, sends up
 * to two timer values to the device through commandAgent, then shows a start notice and finishes
 * the activity.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

import com.talvefen.dongyuan.bigualu.xinding.R;

class TimerStartClickListener implements View.OnClickListener {

    final TimerP4Activity activity;
    final String value1;
    final String value2;

    TimerStartClickListener(TimerP4Activity timerP4Activity, String value1, String value2) {
        super();
        activity = timerP4Activity;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public void onClick(View view) {
        activity.setWindowAlpha(1.0F);
        activity.popupWindow.dismiss();
        // The command codes for the two values depend on the device flag
        if (activity.device.getFlag() == 4) {
            // Each value is sent only if longer than one character, so an empty or one-character
            // value is skipped; with flag 4, value1 "ab" and value2 "" send only command 7.
            if (value1.length() > 1)
                activity.commandAgent.sendCommand(7, activity.device.getId(), value1);
            if (value2.length() > 1)
                activity.commandAgent.sendCommand(8, activity.device.getId(), value2);
        } else if (activity.device.getFlag() == 6) {
            // Flag 6 uses codes 9 and 10 with the same length check.
            if (value1.length() > 1)
                activity.commandAgent.sendCommand(9, activity.device.getId(), value1);
            if (value2.length() > 1)
                activity.commandAgent.sendCommand(10, activity.device.getId(), value2);
        }
        // Flags other than 4 and 6 send no command, yet the notice still shows and the activity
        // still finishes.
        activity.showMessage(activity.getString(R.string.time_start_msg));
        activity.finish();
    }
}
