package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftClicked, not a refresh method; the tapped view is dropped.
 */
class BaseFragmentRefreshClickListener implements android.view.View.OnClickListener {
    final BaseFragmentActivity_ baseFragmentActivity_;

    BaseFragmentRefreshClickListener(BaseFragmentActivity_ baseFragmentActivity_) {
        super();
        this.baseFragmentActivity_ = baseFragmentActivity_;
    }

    @Override
    public void onClick(View view) {
        baseFragmentActivity_.onLeftClicked();
    }
}
