/*
 * Click listener that sends every click to the activity's onLeftButtonClick; the clicked view is
 * not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class SocketHistoryLeftClickListener implements View.OnClickListener{
    final SocketHistoryActivity_ activity;

    SocketHistoryLeftClickListener(SocketHistoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onLeftButtonClick();    }
}
