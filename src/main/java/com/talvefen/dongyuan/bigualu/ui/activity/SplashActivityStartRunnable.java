/*
 * Runnable that, when run, calls the splash activity's openNextPage; it carries no other state.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

class SplashActivityStartRunnable implements Runnable{
    final SplashActivity activity;

    SplashActivityStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openNextPage();    }
}
