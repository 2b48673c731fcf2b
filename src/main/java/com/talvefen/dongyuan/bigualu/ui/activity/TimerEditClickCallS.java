package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onSaveClick, ignoring the view that was clicked.
 */
class TimerEditClickCallS implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditClickCallS(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClicked();    }
}
