package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onRightClicked, which receives the actual sender.
 */
class TimerEditRightClickListener implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditRightClickListener(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
