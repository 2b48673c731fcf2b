package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view to onRightClicked on the countdown screen.
 */
class DaojishiRightClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiRightClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onRightClicked(view);
    }

}
