package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the clicked view to onDeviceControlClick, which listener 1 shares.
 */
class DemoActivityClickListener2 implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoActivityClickListener2(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDeviceControlClick(view);
    }
}
