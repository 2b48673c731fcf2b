/*
 * Forwards a title tap to UserInfoActivity_.onTitleClick without the tapped view, so any title
 * view can use it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoTitleClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoTitleClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onTitleClick();
    }
}
