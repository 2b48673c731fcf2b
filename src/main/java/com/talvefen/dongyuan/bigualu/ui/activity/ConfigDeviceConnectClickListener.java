/*
 * Calls onConnectClicked on the config screen for every click; the clicked view is not passed
 * along.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ConfigDeviceConnectClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceConnectClickListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        configDeviceActivityView.onConnectClicked();
    }

}
