package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onCancelClick, ignoring the view that was clicked.
 */
class TimerEditClickCallR implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditClickCallR(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
