package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onCancelClick, ignoring the view that was clicked.
 */
class TimerAdd1ClickCallR implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1ClickCallR(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftClicked();    }
}
