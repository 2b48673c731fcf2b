/*
 * Click listener that hands each click, together with the clicked view, straight to the activity's
 * onRightButtonClick.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class ScanWifiAPListRightClickListener implements View.OnClickListener{
    final ScanWifiAPListActivity_ activity;

    ScanWifiAPListRightClickListener(ScanWifiAPListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onRightButtonClick(viewParam);    }
}
