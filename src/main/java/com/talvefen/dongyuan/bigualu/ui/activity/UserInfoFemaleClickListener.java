/*
 * Passes the tapped view to UserInfoActivity_.onSexSelected, the handler shared with the male
 * option, which tells them apart by that view.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoFemaleClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoFemaleClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onSexSelected(view);
    }
}
