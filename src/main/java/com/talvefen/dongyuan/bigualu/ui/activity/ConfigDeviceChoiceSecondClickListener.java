package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onConfigModeClick with the item listener; the clicked view is what tells the two modes
 * apart.
 */
class ConfigDeviceChoiceSecondClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceSecondClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onConfigModeClick(view);
    }

}
