package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onSaveClick, ignoring the view that was clicked.
 */
class TimerAddClickCallS implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddClickCallS(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
