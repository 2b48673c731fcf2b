/*
 * Relays each checked-state change of a compound button, with the button and its new state, to the
 * config screen's onPasswordVisibilityChanged handler.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.CompoundButton;

class ConfigDeviceCheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener
{

    private final ConfigDeviceActivity_ configDeviceActivityView;

    ConfigDeviceCheckedChangeListener(ConfigDeviceActivity_ view) {
        configDeviceActivityView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        configDeviceActivityView.onPasswordVisibilityChanged(buttonView, isChecked);
    }

}
