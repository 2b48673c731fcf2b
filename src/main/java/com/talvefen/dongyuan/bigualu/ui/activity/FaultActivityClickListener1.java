package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightButtonClick on this activity.
 */
class FaultActivityClickListener1 implements View.OnClickListener {
    final FaultActivity_ activity;

    FaultActivityClickListener1(FaultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
