/*
 * Forwards every click, with the clicked view, to onRightButtonClick of the given FaultActivity_,
 * which receives it unchanged.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class FaultActivityRightClickListener implements View.OnClickListener {
    final FaultActivity_ activity;

    FaultActivityRightClickListener(FaultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
