/*
 * Forwards a tap to UserInfoActivity_.openChangePassword, which decides how the password screen
 * opens; the tapped view is not passed along.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoChangePasswordClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoChangePasswordClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.openChangePassword();
    }
}
