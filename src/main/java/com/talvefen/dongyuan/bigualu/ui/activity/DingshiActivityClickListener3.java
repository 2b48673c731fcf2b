package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftClicked; the clicked view is not passed along.
 */
class DingshiActivityClickListener3 implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityClickListener3(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftClicked();
    }
}
