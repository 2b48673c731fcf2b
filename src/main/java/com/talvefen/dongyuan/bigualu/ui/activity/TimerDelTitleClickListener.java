package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClicked, ignoring the view that was clicked.
 */
class TimerDelTitleClickListener implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelTitleClickListener(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
