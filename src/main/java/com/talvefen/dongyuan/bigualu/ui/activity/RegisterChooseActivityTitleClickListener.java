/*
 * Click listener that sends every click to the activity's onTitleClick, with no argument; the
 * clicked view is dropped.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class RegisterChooseActivityTitleClickListener implements View.OnClickListener{
    final RegisterChooseActivity_ activity;

    RegisterChooseActivityTitleClickListener(RegisterChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onTitleClick();    }
}
