package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLoginClick; the clicked view is not passed along.
 */
class DemoActivityClickListener4 implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoActivityClickListener4(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLoginClick();
    }
}
