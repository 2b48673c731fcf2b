/*
 * Forwards every click to onLeftClicked of the given DeviceControlActivity_, dropping the view,
 * unlike the right listener, which passes it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DeviceControlActivityLeftClickListener implements View.OnClickListener {
    final DeviceControlActivity_ activity;

    DeviceControlActivityLeftClickListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftClicked();
    }
}
