package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onSaveClick on this activity.
 */
class DingshiActivityClickListener1 implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityClickListener1(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightClicked(view);
    }
}
