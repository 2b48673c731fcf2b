package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards to onLeftClicked; the tapped view is dropped, so any view can use this.
 */
class BaseControlLeftClickListener implements View.OnClickListener {

    final BaseControlActivity_ baseControlActivity_;

    BaseControlLeftClickListener(BaseControlActivity_ baseControlActivity_) {
        super();
        this.baseControlActivity_ = baseControlActivity_;
    }

    @Override
    public void onClick(View view) {
        baseControlActivity_.onLeftClicked();
    }
}
