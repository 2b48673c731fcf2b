package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onTitleClick; the clicked view is not passed along.
 */
class FaultActivityClickListener2 implements View.OnClickListener {
    final FaultActivity_ activity;

    FaultActivityClickListener2(FaultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClick();
    }
}
