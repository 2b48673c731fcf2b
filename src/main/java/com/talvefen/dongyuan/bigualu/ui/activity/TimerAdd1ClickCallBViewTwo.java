package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onOptionClick with TimerAdd1ClickCallBView; the passed view tells them apart.
 */
class TimerAdd1ClickCallBViewTwo implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1ClickCallBViewTwo(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionClick(view);    }
}
