package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onViewClick, which receives the actual sender.
 */
class TimerDelClickCallAView implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelClickCallAView(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
