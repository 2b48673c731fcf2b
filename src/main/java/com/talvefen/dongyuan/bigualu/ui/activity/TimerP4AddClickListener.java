package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Five listeners share this body, so onActionClick can tell them apart only by the view.
 */
class TimerP4AddClickListener implements View.OnClickListener {

    final TimerP4Activity_ timerP4Activity_;

    TimerP4AddClickListener(TimerP4Activity_ timerP4Activity_) {
        super();
        this.timerP4Activity_ = timerP4Activity_;
    }

    @Override
    public void onClick(View view) {
        timerP4Activity_.onActionClick(view);
    }
}
