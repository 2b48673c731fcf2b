package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onRightClicked, which receives the actual sender.
 */
class TimerDelRightClickListener implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelRightClickListener(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
