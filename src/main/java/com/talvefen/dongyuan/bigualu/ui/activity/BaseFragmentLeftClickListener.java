/*
 * Turns any click into a call to onLeftClicked on BaseFragmentActivity_. The view is ignored, so
 * it behaves the same whichever view it is attached to.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftClicked; the tapped view is dropped.
 */
class BaseFragmentLeftClickListener implements android.view.View.OnClickListener {
    final BaseFragmentActivity_ baseFragmentActivity_;

    BaseFragmentLeftClickListener(BaseFragmentActivity_ baseFragmentActivity_) {
        super();
        this.baseFragmentActivity_ = baseFragmentActivity_;
    }

    @Override
    public void onClick(View view) {
        baseFragmentActivity_.onLeftClicked();
    }
}
