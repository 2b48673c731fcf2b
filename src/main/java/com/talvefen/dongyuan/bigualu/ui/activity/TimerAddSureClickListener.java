package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onButtonClick with TimerAddCancelClickListener; the passed view tells them apart.
 */
class TimerAddSureClickListener implements View.OnClickListener{
    final TimerAddActivity_ activity;

    TimerAddSureClickListener(TimerAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);    }
}
