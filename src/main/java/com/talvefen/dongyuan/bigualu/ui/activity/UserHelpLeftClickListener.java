/*
 * Sends clicks from whatever view it is set on to the help activity's onLeftButtonClick, using the
 * activity fixed at construction.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick; the tapped view is dropped.
 */
class UserHelpLeftClickListener implements View.OnClickListener {

    final UserHelpActivity_ userHelpActivity_;

    UserHelpLeftClickListener(UserHelpActivity_ userHelpActivity_) {
        super();
        this.userHelpActivity_ = userHelpActivity_;
    }

    @Override
    public void onClick(View view) {
        userHelpActivity_.onLeftButtonClick();
    }
}
