package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends clicks on the next button to onNextClick on the choice screen.
 */
class ConfigDeviceChoiceNextClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceNextClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onLeftButtonClick();
    }

}
