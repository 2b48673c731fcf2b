package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onClick with TimerEditCancelClickListener; the passed view tells them apart.
 */
class TimerEditSureClickListener implements View.OnClickListener{
    final TimerEditActivity_ activity;

    TimerEditSureClickListener(TimerEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);    }
}
