/*
 * Relays each click, with its view, to the activity given at construction.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onTimerClick, shared with DingshiActivityOkClickListener.
 */
class DingshiActivityCancelClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityCancelClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwarding the view lets the shared onTimerClick see which button was clicked.
        this.activity.onTimerClick(view);
    }
}
