/*
 * Click listener that hands each click, together with the clicked view, straight to the activity's
 * onRightButtonClick.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class OperationActivityRightClickListener implements View.OnClickListener{
    final OperationActivity_ activity;

    OperationActivityRightClickListener(OperationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onRightButtonClick(viewParam);    }
}
