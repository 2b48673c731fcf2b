/*
 * Click listener that forwards any click to the activity's onTitleClick, dropping the clicked view
 * entirely.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class BaseActivityTitleClickListener implements View.OnClickListener{
    final BaseActivity_ activity;

    BaseActivityTitleClickListener(BaseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClick();    }
}
