package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAutoClickCallBViewTwo; the passed view tells them apart.
 */
class TimerAutoClickCallBView implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoClickCallBView(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
