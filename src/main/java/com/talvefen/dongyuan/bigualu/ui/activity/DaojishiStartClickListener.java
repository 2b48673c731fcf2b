package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here begin the countdown through startCountdown on the activity.
 */
class DaojishiStartClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiStartClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onLeftClicked();
    }

}
