/*
 * Forwards a tap on the avatar to UserInfoActivity_.showPhotoDialog; the tapped view is not used
 * by this listener.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoPhotoClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoPhotoClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.showPhotoDialog();
    }
}
