package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick without the view; only the click itself matters.
 */
class ForgetChooseActivityClickListener1 implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseActivityClickListener1(ForgetChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
