package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClicked, ignoring the view that was clicked.
 */
class TimerAutoTitleClickListener implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoTitleClickListener(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
