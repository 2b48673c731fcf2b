/*
 * Forwards every click, with the clicked view, to onRightButtonClick of the given
 * MaintainActivity_, which receives it unchanged.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class MaintainActivityRightClickListener implements View.OnClickListener {
    final MaintainActivity_ activity;

    MaintainActivityRightClickListener(MaintainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
