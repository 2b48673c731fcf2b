package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerEditClickCallBViewTwo; the passed view tells them apart.
 */
class TimerEditClickCallBView implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditClickCallBView(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);    }
}
