package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftClicked without the view; only the click itself matters.
 */
class DeviceControlActivityClickListener2 implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlActivityClickListener2(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftClicked();
    }
}
