package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerDelClickCallBView; the passed view tells them apart.
 */
class TimerDelClickCallBViewTwo implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelClickCallBViewTwo(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
