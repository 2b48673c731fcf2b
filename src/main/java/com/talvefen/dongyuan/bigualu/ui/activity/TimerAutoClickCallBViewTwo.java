package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAutoClickCallBView; the passed view tells them apart.
 */
class TimerAutoClickCallBViewTwo implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoClickCallBViewTwo(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
