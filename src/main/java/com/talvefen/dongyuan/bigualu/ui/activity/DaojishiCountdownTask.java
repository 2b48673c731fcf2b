/*
 * Timer tick that counts countdownSeconds down by one, logging it and showing it on the progress
 * bar, and calls resetUi once it goes below zero.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.util.Logger;

import java.util.TimerTask;

class DaojishiCountdownTask
    extends TimerTask
{

    private final DaojishiActivity daojishiActivity;

    DaojishiCountdownTask(DaojishiActivity activity) {
        super();
        daojishiActivity = activity;
    }

    @Override
    public void run() {
        daojishiActivity.countdownSeconds --;
        // Starting from 1, one tick shows 0 and the next, at -1, resets; later ticks keep
        // resetting until the timer is cancelled.
        if (daojishiActivity.countdownSeconds < 0) {
            daojishiActivity.resetUi();
        } else {
            Logger.debug("==========" + daojishiActivity.countdownSeconds);
            daojishiActivity.progressBar.setProgress(daojishiActivity.countdownSeconds);
        }
    }

}
