/*
 * Forwards each click, with its view, to onRightClicked on BaseFragmentActivity_. The activity is
 * captured once in the constructor and the final field cannot be reassigned afterwards.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the tapped view unchanged to onRightClicked on BaseFragmentActivity_.
 */
class BaseFragmentRightClickListener implements android.view.View.OnClickListener {
    final BaseFragmentActivity_ baseFragmentActivity_;

    BaseFragmentRightClickListener(BaseFragmentActivity_ baseFragmentActivity_) {
        super();
        this.baseFragmentActivity_ = baseFragmentActivity_;
    }

    @Override
    public void onClick(View view) {
        baseFragmentActivity_.onRightClicked(view);
    }
}
