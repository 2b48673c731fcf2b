package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view so onRightClicked can tell controls apart.
 */
class DeviceControlActivityRightClickListener implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlActivityRightClickListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightClicked(view);
    }
}
