/*
 * Relays every checked-state change to the change-password screen's onPasswordVisibilityChanged.
 * It passes the button and its new state, so a handler shared by several toggles can tell which
 * one fired.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.CompoundButton;

/**
 * Hands the toggle and its new checked state straight to onPasswordVisibilityChanged.
 */
class ChangePWConfirmCheckedListener
    implements CompoundButton.OnCheckedChangeListener
{

    private final ChangePWActivity_ changePWActivity;

    ChangePWConfirmCheckedListener(ChangePWActivity_ activity) {
        changePWActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changePWActivity.onPasswordVisibilityChanged(buttonView, isChecked);
    }

}
