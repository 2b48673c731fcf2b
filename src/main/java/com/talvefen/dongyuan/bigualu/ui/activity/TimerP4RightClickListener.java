package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the tapped view to onRightClicked, the only context this listener gives it.
 */
class TimerP4RightClickListener implements View.OnClickListener {

    final TimerP4Activity_ timerP4Activity_;

    TimerP4RightClickListener(TimerP4Activity_ timerP4Activity_) {
        super();
        this.timerP4Activity_ = timerP4Activity_;
    }

    @Override
    public void onClick(View view) {
        timerP4Activity_.onRightClicked(view);
    }
}
