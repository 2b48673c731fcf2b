package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onSaveClick on this activity.
 */
class DeviceUpdTitleActivityClickListener2 implements View.OnClickListener {
    final DeviceUpdTitleActivity_ activity;

    DeviceUpdTitleActivityClickListener2(DeviceUpdTitleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightClicked(view);
    }
}
