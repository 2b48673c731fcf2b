package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAutoSureClickListener; the passed view tells them apart.
 */
class TimerAutoCancelClickListener implements View.OnClickListener{
    final TimerAutoActivity_ activity;

    TimerAutoCancelClickListener(TimerAutoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
