package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onSaveClick, ignoring the view that was clicked.
 */
class TimerAutoClickCallS implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoClickCallS(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
