package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to the config screen's onRightButtonClick handler.
 */
class ConfigDeviceRightClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceRightClickListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        configDeviceActivityView.onRightButtonClick(view);
    }

}
