/*
 * Sends every click to BaseActivity_'s onRightButtonClick with the clicked view, so one handler
 * can serve each view that registers this listener.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the tapped view unchanged to onRightButtonClick on BaseActivity_.
 */
class BaseActivityRightClickListener implements View.OnClickListener {

    final BaseActivity_ baseActivity_;

    BaseActivityRightClickListener(BaseActivity_ baseActivity_) {
        super();
        this.baseActivity_ = baseActivity_;
    }

    @Override
    public void onClick(View view) {
        baseActivity_.onRightButtonClick(view);
    }
}
