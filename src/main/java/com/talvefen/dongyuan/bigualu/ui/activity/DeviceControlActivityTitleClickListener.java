/*
 * Forwards every click to onTitleClicked of the given DeviceControlActivity_, dropping the view,
 * unlike the right listener, which passes it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DeviceControlActivityTitleClickListener implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlActivityTitleClickListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClicked();
    }
}
