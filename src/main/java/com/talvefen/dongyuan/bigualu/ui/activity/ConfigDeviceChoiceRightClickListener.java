package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to the choice screen's onRightButtonClick handler.
 */
class ConfigDeviceChoiceRightClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceRightClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onRightButtonClick(view);
    }

}
