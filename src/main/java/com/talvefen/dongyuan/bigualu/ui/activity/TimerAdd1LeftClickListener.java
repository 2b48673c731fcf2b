package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onLeftClicked, ignoring the view that was clicked.
 */
class TimerAdd1LeftClickListener implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1LeftClickListener(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
