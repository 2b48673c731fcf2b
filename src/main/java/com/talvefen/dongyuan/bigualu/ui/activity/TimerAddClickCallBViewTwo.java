package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAddClickCallBView; the passed view tells them apart.
 */
class TimerAddClickCallBViewTwo implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddClickCallBViewTwo(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
