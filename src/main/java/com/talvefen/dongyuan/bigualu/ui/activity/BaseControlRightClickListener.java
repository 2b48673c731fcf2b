/*
 * Routes each click, with its view, to BaseControlActivity_'s onRightClicked. The activity
 * reference is fixed at construction and kept for the listener's whole life.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the tapped view unchanged to onRightClicked on BaseControlActivity_.
 */
class BaseControlRightClickListener implements View.OnClickListener {

    final BaseControlActivity_ baseControlActivity_;

    BaseControlRightClickListener(BaseControlActivity_ baseControlActivity_) {
        super();
        this.baseControlActivity_ = baseControlActivity_;
    }

    @Override
    public void onClick(View view) {
        baseControlActivity_.onRightClicked(view);
    }
}
