package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onClick with TimerEditSureClickListener; the passed view tells them apart.
 */
class TimerEditCancelClickListener implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditCancelClickListener(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);    }
}
