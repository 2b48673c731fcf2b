package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onRegisterClick; the clicked view is not passed along.
 */
class DemoActivityClickListener3 implements View.OnClickListener {
    final DemoActivity_ activity;

    DemoActivityClickListener3(DemoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRegisterClick();
    }
}
