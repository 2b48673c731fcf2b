package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightButtonClick on this activity.
 */
class MaintainActivityClickListener1 implements View.OnClickListener {
    final MaintainActivity_ activity;

    MaintainActivityClickListener1(MaintainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
