/*
 * Forwards every click to onSubmitClick of the given FeedBackActivity_; the clicked view is
 * dropped and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class FeedBackActivitySubmitClickListener implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackActivitySubmitClickListener(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitClick();
    }
}
