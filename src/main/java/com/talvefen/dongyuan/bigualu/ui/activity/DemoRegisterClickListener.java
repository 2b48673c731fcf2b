/*
 * Forwards every click to onRegisterClick of the given DemoActivity_; the clicked view is dropped
 * and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DemoRegisterClickListener implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoRegisterClickListener(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRegisterClick();
    }
}
