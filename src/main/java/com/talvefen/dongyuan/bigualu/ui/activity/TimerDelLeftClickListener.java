package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onLeftClicked, ignoring the view that was clicked.
 */
class TimerDelLeftClickListener implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelLeftClickListener(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
