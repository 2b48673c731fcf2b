/*
 * Forwards every click to onTitleClick of the given ForgetChooseActivity_; the clicked view is
 * dropped and not passed on to it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ForgetChooseActivityTitleClickListener implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseActivityTitleClickListener(ForgetChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClick();
    }
}
