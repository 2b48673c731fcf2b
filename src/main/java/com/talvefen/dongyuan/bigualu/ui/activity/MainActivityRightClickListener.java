/*
 * Binds the activity once at construction and relays every click to it; the final field cannot be
 * repointed later.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightClicked.
 */
class MainActivityRightClickListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivityRightClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightClicked(view);
    }
}
