/*
 * Forwards every click to onLeftClicked of the given MainActivity_; the clicked view is dropped
 * and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class MainActivityLeftClickListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivityLeftClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftClicked();
    }
}
