package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onSaveClick, ignoring the view that was clicked.
 */
class TimerDelClickCallS implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelClickCallS(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
