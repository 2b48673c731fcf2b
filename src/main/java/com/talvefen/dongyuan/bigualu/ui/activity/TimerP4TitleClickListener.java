package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards the tap to onTitleClicked; the tapped view is not passed on.
 */
class TimerP4TitleClickListener implements View.OnClickListener{
    final TimerP4Activity_ timerP4Activity_;

    TimerP4TitleClickListener(TimerP4Activity_ timerP4Activity_) {
        super();
        this.timerP4Activity_ = timerP4Activity_;
    }

    @Override
    public void onClick(View view) {
        timerP4Activity_.onTitleClicked();
    }
}
