/*
 * Runnable that calls loadData on the given JiliangtongjiActivity_, on whichever thread runs it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

class JiliangtongjiActivityTask implements Runnable {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiActivityTask(JiliangtongjiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadData();
    }
}
