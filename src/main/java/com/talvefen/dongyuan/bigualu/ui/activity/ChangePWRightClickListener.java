/*
 * Passes the tapped view on to ChangePWActivity_.onRightButtonClick, so that handler receives
 * whichever view this listener was attached to.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ChangePWRightClickListener implements View.OnClickListener {

    final ChangePWActivity_ changePWActivity_;

    ChangePWRightClickListener(ChangePWActivity_ changePWActivity_) {
        super();
        this.changePWActivity_ = changePWActivity_;
    }

    @Override
    public void onClick(View view) {
        changePWActivity_.onRightButtonClick(view);
    }
}
