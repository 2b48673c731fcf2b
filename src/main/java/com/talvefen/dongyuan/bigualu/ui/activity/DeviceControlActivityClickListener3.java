package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onTitleClicked without the view; only the click itself matters.
 */
class DeviceControlActivityClickListener3 implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlActivityClickListener3(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClicked();
    }
}
