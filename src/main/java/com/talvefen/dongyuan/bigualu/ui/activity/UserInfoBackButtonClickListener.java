/*
 * Forwards a tap on the back button to UserInfoActivity_.onBackClicked; the tapped view is not
 * used.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoBackButtonClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoBackButtonClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onBackClicked();
    }
}
