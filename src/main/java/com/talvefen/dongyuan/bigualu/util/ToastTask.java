/*
 * Carries a toast's context, text and duration to a worker thread, whose only step is to post a
 * dispatch for it onto the main-thread handler.
 */
package com.talvefen.dongyuan.bigualu.util;

import android.content.Context;

final class ToastTask implements Runnable {
    final Context context;
    final String text;
    final int duration;

    ToastTask(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public void run() {
        ToastUtil.mainHandler.post(new ToastDispatch(this));
    }
}
