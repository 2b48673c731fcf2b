package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAddClickCallBViewTwo; the passed view tells them apart.
 */
class TimerAddClickCallBView implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddClickCallBView(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
