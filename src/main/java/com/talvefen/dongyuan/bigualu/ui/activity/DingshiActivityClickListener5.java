package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onTimerClick, shared with listener 4 of this activity.
 */
class DingshiActivityClickListener5 implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityClickListener5(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTimerClick(view);
    }
}
