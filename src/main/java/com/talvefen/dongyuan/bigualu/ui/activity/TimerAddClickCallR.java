package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onCancelClick, ignoring the view that was clicked.
 */
class TimerAddClickCallR implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddClickCallR(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
