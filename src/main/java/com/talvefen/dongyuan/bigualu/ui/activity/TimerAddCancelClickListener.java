package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAddSureClickListener; the passed view tells them apart.
 */
class TimerAddCancelClickListener implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddCancelClickListener(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
