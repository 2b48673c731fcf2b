/*
 * Turns each click into a call to onTitleClicked on the countdown screen. The clicked view is
 * discarded, so the handler gets no view.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here go to onTitleClicked on the activity.
 */
class DaojishiTitleClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiTitleClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onTitleClicked();
    }

}
