package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerEditClickCallBView; the passed view tells them apart.
 */
class TimerEditClickCallBViewTwo implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditClickCallBViewTwo(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);    }
}
