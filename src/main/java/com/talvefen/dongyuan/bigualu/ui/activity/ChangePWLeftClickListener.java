/*
 * Calls onLeftButtonClick on the change-password screen for every click. The view is dropped, so
 * the handler acts the same for any view using this listener.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick; the tapped view is dropped.
 */
class ChangePWLeftClickListener implements View.OnClickListener {

    final ChangePWActivity_ changePWActivity_;

    ChangePWLeftClickListener(ChangePWActivity_ changePWActivity_) {
        super();
        this.changePWActivity_ = changePWActivity_;
    }

    @Override
    public void onClick(View view) {
        changePWActivity_.onLeftButtonClick();
    }
}
