package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClick, ignoring the view that was clicked.
 */
class RegisterChooseActivityClickCallB implements View.OnClickListener{
    final RegisterChooseActivity_ activity;

    RegisterChooseActivityClickCallB(RegisterChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onTitleClick();    }
}
