package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onOptionClick with TimerAdd1SureClickListener; the passed view tells them apart.
 */
class TimerAdd1CancelClickListener implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1CancelClickListener(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionClick(view);    }
}
