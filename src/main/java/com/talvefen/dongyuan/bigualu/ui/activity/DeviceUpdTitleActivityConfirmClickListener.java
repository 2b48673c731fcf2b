package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onButtonClick, shared with the cancel listener of this activity.
 */
class DeviceUpdTitleActivityConfirmClickListener implements View.OnClickListener {
    final DeviceUpdTitleActivity_ activity;

    DeviceUpdTitleActivityConfirmClickListener(DeviceUpdTitleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onButtonClick(view);
    }
}
