package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Two listeners share this body, so onSexSelected tells them apart only by the view.
 */
class UserInfoViewClickListener3 implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoViewClickListener3(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onSexSelected(view);
    }
}
