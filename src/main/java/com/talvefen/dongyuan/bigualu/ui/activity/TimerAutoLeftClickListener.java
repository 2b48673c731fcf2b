package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onLeftClicked, ignoring the view that was clicked.
 */
class TimerAutoLeftClickListener implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoLeftClickListener(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
