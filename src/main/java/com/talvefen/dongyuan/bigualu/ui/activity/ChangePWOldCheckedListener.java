package com.talvefen.dongyuan.bigualu.ui.activity;

import android.widget.CompoundButton;

/**
 * All three toggles share onPasswordVisibilityChanged, which gets the button so it can tell them apart.
 */
class ChangePWOldCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ChangePWActivity_ changePWActivity_;

    ChangePWOldCheckedListener(ChangePWActivity_ changePWActivity_) {
        super();
        this.changePWActivity_ = changePWActivity_;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changePWActivity_.onPasswordVisibilityChanged(buttonView, isChecked);
    }
}
