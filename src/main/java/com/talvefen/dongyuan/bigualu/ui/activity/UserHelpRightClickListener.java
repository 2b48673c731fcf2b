package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the tapped view unchanged to onRightButtonClick on the activity.
 */
class UserHelpRightClickListener implements View.OnClickListener {

    final UserHelpActivity_ userHelpActivity_;

    UserHelpRightClickListener(UserHelpActivity_ userHelpActivity_) {
        super();
        this.userHelpActivity_ = userHelpActivity_;
    }

    @Override
    public void onClick(View view) {
        userHelpActivity_.onRightButtonClick(view);
    }
}
