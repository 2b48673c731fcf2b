package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends clicks on the next button to onNextClick on the config screen.
 */
class ConfigDeviceNextClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceNextClickListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        configDeviceActivityView.onLeftButtonClick();
    }

}
