package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftClicked; the clicked view is not passed along.
 */
class MainActivity_ClickListener5 implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivity_ClickListener5(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftClicked();
    }
}
