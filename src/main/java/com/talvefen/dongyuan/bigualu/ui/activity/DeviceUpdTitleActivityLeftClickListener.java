/*
 * Forwards every click to onLeftClicked of the given DeviceUpdTitleActivity_, dropping the view,
 * unlike the right listener, which passes it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DeviceUpdTitleActivityLeftClickListener implements View.OnClickListener {
    final DeviceUpdTitleActivity_ activity;

    DeviceUpdTitleActivityLeftClickListener(DeviceUpdTitleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftClicked();
    }
}
