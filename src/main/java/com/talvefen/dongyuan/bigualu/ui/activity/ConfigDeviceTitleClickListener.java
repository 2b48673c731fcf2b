/*
 * Forwards every click to onTitleClick on the config screen. The tapped view is not passed along,
 * so the handler cannot tell views apart.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends title clicks to the config screen's onTitleClick handler.
 */
class ConfigDeviceTitleClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceTitleClickListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        configDeviceActivityView.onTitleClick();
    }

}
