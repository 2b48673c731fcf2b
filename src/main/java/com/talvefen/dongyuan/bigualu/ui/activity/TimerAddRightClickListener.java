package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onRightClicked, which receives the actual sender.
 */
class TimerAddRightClickListener implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddRightClickListener(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
