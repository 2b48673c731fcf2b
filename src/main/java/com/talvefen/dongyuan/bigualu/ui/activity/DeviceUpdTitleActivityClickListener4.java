package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onButtonClick, shared with listener 5 of this activity.
 */
class DeviceUpdTitleActivityClickListener4 implements View.OnClickListener {
    final DeviceUpdTitleActivity_ activity;

    DeviceUpdTitleActivityClickListener4(DeviceUpdTitleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onButtonClick(view);
    }
}
