/*
 * Relays each click, with its view, to the bound activity.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onTimerClick, shared with DingshiActivityCancelClickListener.
 */
class DingshiActivityOkClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityOkClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is the same call the cancel listener makes, so only the view tells the two apart.
        this.activity.onTimerClick(view);
    }
}
