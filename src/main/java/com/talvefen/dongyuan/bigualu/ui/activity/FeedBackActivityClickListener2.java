package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightButtonClick on this activity.
 */
class FeedBackActivityClickListener2 implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackActivityClickListener2(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
