package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightClicked.
 */
class MainActivity_ClickListener1 implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivity_ClickListener1(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightClicked(view);
    }
}
