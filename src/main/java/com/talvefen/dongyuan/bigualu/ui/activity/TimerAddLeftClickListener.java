package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onLeftClicked, ignoring the view that was clicked.
 */
class TimerAddLeftClickListener implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddLeftClickListener(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
