package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards to onTitleClicked; the tapped view is dropped, so any view can use this.
 */
class BaseControlTitleClickListener implements View.OnClickListener {

    final BaseControlActivity_ baseControlActivity_;

    BaseControlTitleClickListener(BaseControlActivity_ baseControlActivity_) {
        super();
        this.baseControlActivity_ = baseControlActivity_;
    }

    @Override
    public void onClick(View view) {
        baseControlActivity_.onTitleClicked();
    }
}
