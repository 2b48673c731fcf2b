package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClicked, ignoring the view that was clicked.
 */
class TimerAdd1TitleClickListener implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1TitleClickListener(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
