/*
 * Click listener that sends every click to the activity's onLeftButtonClick; the clicked view is
 * not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ScanWifiAPListLeftClickListener implements View.OnClickListener{
    final ScanWifiAPListActivity_ activity;

    ScanWifiAPListLeftClickListener(ScanWifiAPListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onLeftButtonClick();    }
}
