/*
 * Click listener that sends every click to the activity's onTitleClick; the clicked view is not
 * passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class SocketHistoryTitleClickListener implements View.OnClickListener{
    final SocketHistoryActivity_ activity;

    SocketHistoryTitleClickListener(SocketHistoryActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onTitleClick();    }
}
