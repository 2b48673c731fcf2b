/*
 * Forwards every click to onTitleClick of the given FaultActivity_; the clicked view is dropped
 * and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class FaultActivityTitleClickListener implements View.OnClickListener {
    final FaultActivity_ activity;

    FaultActivityTitleClickListener(FaultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClick();
    }
}
