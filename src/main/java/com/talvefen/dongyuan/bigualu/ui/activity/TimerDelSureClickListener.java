package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerDelCancelClickListener; the passed view tells them apart.
 */
class TimerDelSureClickListener implements View.OnClickListener{
    final TimerDelActivity_ activity;

    TimerDelSureClickListener(TimerDelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
