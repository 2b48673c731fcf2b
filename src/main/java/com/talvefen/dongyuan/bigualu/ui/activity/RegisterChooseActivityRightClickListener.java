/*
 * Click listener that hands each click, together with the clicked view, straight to the activity's
 * onRightButtonClick method.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class RegisterChooseActivityRightClickListener implements View.OnClickListener{
    final RegisterChooseActivity_ activity;

    RegisterChooseActivityRightClickListener(RegisterChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onRightButtonClick(viewParam);    }
}
