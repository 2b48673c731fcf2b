/*
 * Click listener that sends every click to the activity's onLeftButtonClick, with no argument; the
 * clicked view is dropped.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class RegisterChooseActivityLeftClickListener implements View.OnClickListener{
    final RegisterChooseActivity_ activity;

    RegisterChooseActivityLeftClickListener(RegisterChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onLeftButtonClick();    }
}
