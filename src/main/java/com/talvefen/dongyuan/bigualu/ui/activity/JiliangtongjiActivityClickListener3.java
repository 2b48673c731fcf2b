package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick without the view; only the click itself matters.
 */
class JiliangtongjiActivityClickListener3 implements View.OnClickListener {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiActivityClickListener3(JiliangtongjiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
