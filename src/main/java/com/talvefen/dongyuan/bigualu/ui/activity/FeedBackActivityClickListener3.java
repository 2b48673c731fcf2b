package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onLeftButtonClick without the view; only the click itself matters.
 */
class FeedBackActivityClickListener3 implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackActivityClickListener3(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
