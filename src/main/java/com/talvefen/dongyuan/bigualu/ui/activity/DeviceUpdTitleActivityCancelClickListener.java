package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onButtonClick, shared with the confirm listener of this activity.
 */
class DeviceUpdTitleActivityCancelClickListener implements View.OnClickListener {
    final DeviceUpdTitleActivity_ activity;

    DeviceUpdTitleActivityCancelClickListener(DeviceUpdTitleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onButtonClick(view);
    }
}
