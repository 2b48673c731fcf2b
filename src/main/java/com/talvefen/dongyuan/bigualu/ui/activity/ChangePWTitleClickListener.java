/*
 * Forwards a title tap to ChangePWActivity_.onTitleClick, ignoring which view was tapped; all work
 * happens in that handler.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ChangePWTitleClickListener implements View.OnClickListener {

    final ChangePWActivity_ changePWActivity_;

    ChangePWTitleClickListener(ChangePWActivity_ changePWActivity_) {
        super();
        this.changePWActivity_ = changePWActivity_;
    }

    @Override
    public void onClick(View view) {
        changePWActivity_.onTitleClick();
    }
}
