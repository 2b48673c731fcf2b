/*
 * Dialog button handler that removes, through deviceAgent, the device at the position fixed when
 * the listener was built, ignoring the button index.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.DialogInterface;

class MainActivityDeleteDeviceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final int position;

    MainActivityDeleteDeviceListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.deviceAgent.removeDevice(activity.adapter.getDevice(position).getId());
        // Runs only after removeDevice returns, so a throwing call leaves deleteIndex unchanged.
        activity.deleteIndex = position;
    }
}
