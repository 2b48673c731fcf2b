package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerDelClickCallBViewTwo; the passed view tells them apart.
 */
class TimerDelClickCallBView implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelClickCallBView(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
