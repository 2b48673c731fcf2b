/*
 * Turns each click into a call to onTitleClick on the choice screen. The clicked view is
 * discarded, so the handler cannot tell which view was tapped.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends title clicks to the choice screen's onTitleClick handler.
 */
class ConfigDeviceChoiceTitleClickListener
    implements View.OnClickListener
{

    private final ConfigDeviceChoiceActivity_ choiceActivityView;

    ConfigDeviceChoiceTitleClickListener(ConfigDeviceChoiceActivity_ view) {
        choiceActivityView = view;
    }

    @Override
    public void onClick(View view) {
        choiceActivityView.onTitleClick();
    }

}
