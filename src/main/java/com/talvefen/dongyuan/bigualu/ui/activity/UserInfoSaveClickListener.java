/*
 * Forwards a tap to UserInfoActivity_.saveUserInfo; the tapped view is dropped and all saving
 * logic lives in that handler.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoSaveClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoSaveClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.saveUserInfo();
    }
}
