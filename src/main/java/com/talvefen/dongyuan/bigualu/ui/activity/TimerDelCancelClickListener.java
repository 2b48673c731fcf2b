package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerDelSureClickListener; the passed view tells them apart.
 */
class TimerDelCancelClickListener implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelCancelClickListener(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
