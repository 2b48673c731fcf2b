package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick, not a refresh method; the tapped view is dropped.
 */
class ChangePWRefreshClickListener implements View.OnClickListener {

    final ChangePWActivity_ changePWActivity_;

    ChangePWRefreshClickListener(ChangePWActivity_ changePWActivity_) {
        super();
        this.changePWActivity_ = changePWActivity_;
    }

    @Override
    public void onClick(View view) {
        changePWActivity_.onLeftButtonClick();
    }
}
