/*
 * Click listener that forwards any click to the activity's onLeftButtonClick, dropping the clicked
 * view entirely.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class BaseActivityLeftClickListener implements View.OnClickListener{
    final BaseActivity_ activity;

    BaseActivityLeftClickListener(BaseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftButtonClick();    }
}
