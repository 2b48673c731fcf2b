package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards the tap to onActionClick; the tapped view is not passed on.
 */
class TimerP4ActionClickListener implements View.OnClickListener{
    final TimerP4Activity_ timerP4Activity_;

    TimerP4ActionClickListener(TimerP4Activity_ timerP4Activity_) {
        super();
        this.timerP4Activity_ = timerP4Activity_;
    }

    @Override
    public void onClick(View view) {
        timerP4Activity_.onTitleClicked();
    }
}
