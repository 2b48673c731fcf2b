/*
 * Forwards a tap on the cancel control to ChangePWActivity_.onCancelClicked; the tapped view is
 * dropped and nothing else happens here.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ChangePWCancelClickListener implements View.OnClickListener {

    final ChangePWActivity_ changePWActivity_;

    ChangePWCancelClickListener(ChangePWActivity_ changePWActivity_) {
        super();
        this.changePWActivity_ = changePWActivity_;
    }

    @Override
    public void onClick(View view) {
        changePWActivity_.onCancelClicked();
    }
}
