package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onTitleClick; the tapped view is not passed on to the activity.
 */
class UserHelpTitleClickListener implements View.OnClickListener {

    final UserHelpActivity_ userHelpActivity_;

    UserHelpTitleClickListener(UserHelpActivity_ userHelpActivity_) {
        super();
        this.userHelpActivity_ = userHelpActivity_;
    }

    @Override
    public void onClick(View view) {
        userHelpActivity_.onTitleClick();
    }
}
