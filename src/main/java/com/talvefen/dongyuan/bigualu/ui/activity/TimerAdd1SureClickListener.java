package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onOptionClick with TimerAdd1CancelClickListener; the passed view tells them apart.
 */
class TimerAdd1SureClickListener implements View.OnClickListener{
    final TimerAdd1Activity_ activity;

    TimerAdd1SureClickListener(TimerAdd1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionClick(view);    }
}
