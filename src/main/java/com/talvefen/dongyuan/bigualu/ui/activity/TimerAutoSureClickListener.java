package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAutoCancelClickListener; the passed view tells them apart.
 */
class TimerAutoSureClickListener implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoSureClickListener(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
