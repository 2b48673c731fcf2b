/*
 * Binds one activity at construction and relays each click to it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onPushClick.
 */
class DemoPushStartClickListener implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoPushStartClickListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // onPushClick receives the view this listener is registered on.
        this.activity.onPushClick(view);
    }
}
