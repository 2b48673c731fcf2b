package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onCancelClick, ignoring the view that was clicked.
 */
class TimerAutoClickCallR implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoClickCallR(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
