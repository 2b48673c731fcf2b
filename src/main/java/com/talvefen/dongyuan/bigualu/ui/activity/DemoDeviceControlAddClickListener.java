package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the clicked view to onDeviceControlClick, which the other device control listeners share.
 */
class DemoDeviceControlAddClickListener implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoDeviceControlAddClickListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDeviceControlClick(view);
    }
}
