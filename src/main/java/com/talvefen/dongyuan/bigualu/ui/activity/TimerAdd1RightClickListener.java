package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onRightClicked, which receives the actual sender.
 */
class TimerAdd1RightClickListener implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1RightClickListener(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
