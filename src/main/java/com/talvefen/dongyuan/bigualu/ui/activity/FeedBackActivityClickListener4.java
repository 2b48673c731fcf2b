package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onSubmitClick without the view; only the click itself matters.
 */
class FeedBackActivityClickListener4 implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackActivityClickListener4(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClick();
    }
}
