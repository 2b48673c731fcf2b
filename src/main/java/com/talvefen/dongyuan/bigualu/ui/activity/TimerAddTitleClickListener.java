package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClicked, ignoring the view that was clicked.
 */
class TimerAddTitleClickListener implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddTitleClickListener(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
