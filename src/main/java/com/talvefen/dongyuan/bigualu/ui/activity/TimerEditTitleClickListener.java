package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClicked, ignoring the view that was clicked.
 */
class TimerEditTitleClickListener implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditTitleClickListener(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
