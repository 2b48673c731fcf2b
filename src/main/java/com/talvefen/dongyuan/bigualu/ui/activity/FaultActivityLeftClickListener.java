/*
 * Forwards every click to onLeftButtonClick of the given FaultActivity_; the clicked view is
 * dropped and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class FaultActivityLeftClickListener implements View.OnClickListener {
    final FaultActivity_ activity;

    FaultActivityLeftClickListener(FaultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
