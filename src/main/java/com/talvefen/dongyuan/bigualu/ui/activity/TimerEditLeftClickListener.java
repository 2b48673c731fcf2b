package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onLeftClicked, ignoring the view that was clicked.
 */
class TimerEditLeftClickListener implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditLeftClickListener(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
