package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to the config screen's shared onViewClick handler.
 */
class ConfigDeviceViewClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceViewClickListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        configDeviceActivityView.onRightButtonClick(view);
    }

}
