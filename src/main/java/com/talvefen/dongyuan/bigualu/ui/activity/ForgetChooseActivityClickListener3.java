package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightButtonClick on this activity.
 */
class ForgetChooseActivityClickListener3 implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseActivityClickListener3(ForgetChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
