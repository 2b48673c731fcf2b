/*
 * Forwards the tapped view to the shared TimerP4Activity_.onWeekClick handler, which must identify
 * the day from that view alone.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class TimerP4Week5ClickListener implements View.OnClickListener {

    final TimerP4Activity_ timerP4Activity_;

    TimerP4Week5ClickListener(TimerP4Activity_ timerP4Activity_) {
        super();
        this.timerP4Activity_ = timerP4Activity_;
    }

    @Override
    public void onClick(View view) {
        timerP4Activity_.onWeekClick(view);
    }
}
