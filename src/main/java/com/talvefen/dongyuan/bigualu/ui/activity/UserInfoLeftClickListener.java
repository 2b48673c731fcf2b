/*
 * Sends clicks from whatever view it is set on to the user info activity's onLeftButtonClick,
 * using the activity fixed at construction.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick; the tapped view is dropped.
 */
class UserInfoLeftClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoLeftClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onLeftButtonClick();
    }
}
