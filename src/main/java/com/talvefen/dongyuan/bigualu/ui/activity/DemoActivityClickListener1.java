package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the clicked view to onDeviceControlClick, which listener 2 shares.
 */
class DemoActivityClickListener1 implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoActivityClickListener1(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDeviceControlClick(view);
    }
}
