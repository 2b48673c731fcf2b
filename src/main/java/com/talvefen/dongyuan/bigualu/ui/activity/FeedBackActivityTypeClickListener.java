/*
 * Forwards every click to onSubmitTypeToggle of the given FeedBackActivity_; the clicked view is
 * dropped and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class FeedBackActivityTypeClickListener implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackActivityTypeClickListener(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onSubmitTypeToggle();
    }
}
