package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onConfigModeClick with the common config listener, so the handler has to tell the modes
 * apart by view.
 */
class ConfigDeviceChoiceSmartConfigClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceSmartConfigClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onConfigModeClick(view);
    }

}
