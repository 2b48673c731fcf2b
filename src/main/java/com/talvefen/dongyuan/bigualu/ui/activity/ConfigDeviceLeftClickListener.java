package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends clicks on the left button to onLeftButtonClick on the config screen.
 */
class ConfigDeviceLeftClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceLeftClickListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        configDeviceActivityView.onLeftButtonClick();
    }

}
