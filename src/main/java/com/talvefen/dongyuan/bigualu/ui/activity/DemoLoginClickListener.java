/*
 * Forwards every click to onLoginClick of the given DemoActivity_; the clicked view is dropped and
 * not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DemoLoginClickListener implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoLoginClickListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLoginClick();
    }
}
