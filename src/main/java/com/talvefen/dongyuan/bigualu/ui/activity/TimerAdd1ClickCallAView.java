package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onViewClick, which receives the actual sender.
 */
class TimerAdd1ClickCallAView implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1ClickCallAView(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClicked(view);    }
}
