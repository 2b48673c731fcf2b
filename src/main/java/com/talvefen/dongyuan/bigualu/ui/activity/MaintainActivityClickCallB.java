package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClick, ignoring the view that was clicked.
 */
class MaintainActivityClickCallB implements View.OnClickListener{
    final MaintainActivity_ activity;

    MaintainActivityClickCallB(MaintainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View viewParam) {
        activity.onTitleClick();    }
}
