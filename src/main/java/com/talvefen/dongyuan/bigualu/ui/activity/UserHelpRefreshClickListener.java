package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick, not a refresh method; the tapped view is dropped.
 */
class UserHelpRefreshClickListener implements View.OnClickListener {

    final UserHelpActivity_ userHelpActivity_;

    UserHelpRefreshClickListener(UserHelpActivity_ userHelpActivity_) {
        super();
        this.userHelpActivity_ = userHelpActivity_;
    }

    @Override
    public void onClick(View view) {
        userHelpActivity_.onLeftButtonClick();
    }
}
