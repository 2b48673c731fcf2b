package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onConfigModeClick with the smart config listener; the clicked view is what tells the
 * two modes apart.
 */
class ConfigDeviceChoiceCommonConfigClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceCommonConfigClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onConfigModeClick(view);
    }

}
