package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightClicked on this activity.
 */
class DingshiActivityRightClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityRightClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightClicked(view);
    }
}
