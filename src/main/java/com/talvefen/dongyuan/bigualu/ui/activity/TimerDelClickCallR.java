package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onCancelClick, ignoring the view that was clicked.
 */
class TimerDelClickCallR implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelClickCallR(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
