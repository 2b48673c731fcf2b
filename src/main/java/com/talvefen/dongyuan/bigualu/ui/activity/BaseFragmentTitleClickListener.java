/*
 * Forwards any tap to BaseFragmentActivity_.onTitleClicked; the tapped view is not passed on, so
 * this fits any title view.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class BaseFragmentTitleClickListener implements android.view.View.OnClickListener {
    final BaseFragmentActivity_ baseFragmentActivity_;

    BaseFragmentTitleClickListener(BaseFragmentActivity_ baseFragmentActivity_) {
        super();
        this.baseFragmentActivity_ = baseFragmentActivity_;
    }

    @Override
    public void onClick(View view) {
        baseFragmentActivity_.onTitleClicked();
    }
}
