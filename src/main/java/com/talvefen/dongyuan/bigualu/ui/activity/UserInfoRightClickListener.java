/*
 * Passes the tapped view to UserInfoActivity_.onRightButtonClick, the only context that handler
 * receives from this listener.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class UserInfoRightClickListener implements View.OnClickListener {

    final UserInfoActivity_ userInfoActivity_;

    UserInfoRightClickListener(UserInfoActivity_ userInfoActivity_) {
        super();
        this.userInfoActivity_ = userInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        userInfoActivity_.onRightButtonClick(view);
    }
}
