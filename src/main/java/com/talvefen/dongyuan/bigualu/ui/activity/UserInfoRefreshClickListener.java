package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick, not a refresh method; the tapped view is dropped.
 */
class UserInfoRefreshClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoRefreshClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onLeftButtonClick();
    }
}
