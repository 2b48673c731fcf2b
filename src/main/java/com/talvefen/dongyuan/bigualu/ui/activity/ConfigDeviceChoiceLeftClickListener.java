package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends clicks on the left button to onLeftButtonClick on the choice screen.
 */
class ConfigDeviceChoiceLeftClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceLeftClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onLeftButtonClick();
    }

}
