/*
 * Dialog button listener that closes the config activity with its result and then opens the system
 * wireless settings screen.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class ConfigDeviceWifiSettingsListener
    implements DialogInterface.OnClickListener
{

    private final ConfigDeviceActivity configDeviceActivity;

    ConfigDeviceWifiSettingsListener(ConfigDeviceActivity activity) {
        configDeviceActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is built first, and the activity that was just finished is then used to start
        // it.
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        configDeviceActivity.finishWithResult();
        configDeviceActivity.startActivity(intent);
    }

}
