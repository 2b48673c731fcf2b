/*
 * Calls onLeftClicked on the countdown screen for every click. The view is dropped, so any view
 * can share this listener.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here go to onLeftClicked on the activity.
 */
class DaojishiLeftClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiLeftClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onLeftClicked();
    }

}
