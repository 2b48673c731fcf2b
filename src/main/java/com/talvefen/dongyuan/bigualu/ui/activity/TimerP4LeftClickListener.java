package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards to onLeftClicked; the tapped view is dropped, so any view can use this.
 */
class TimerP4LeftClickListener implements View.OnClickListener {

    final TimerP4Activity_ timerP4Activity_;

    TimerP4LeftClickListener(TimerP4Activity_ timerP4Activity_) {
        super();
        this.timerP4Activity_ = timerP4Activity_;
    }

    @Override
    public void onClick(View view) {
        timerP4Activity_.onLeftClicked();
    }
}
