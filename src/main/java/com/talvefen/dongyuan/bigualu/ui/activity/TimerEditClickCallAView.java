package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onViewClick, which receives the actual sender.
 */
class TimerEditClickCallAView implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditClickCallAView(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
