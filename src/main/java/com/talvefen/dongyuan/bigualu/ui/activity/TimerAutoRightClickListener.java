package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onRightClicked, which receives the actual sender.
 */
class TimerAutoRightClickListener implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoRightClickListener(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
