package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here stop the countdown through stopCountdown on the activity.
 */
class DaojishiStopClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiStopClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onTitleClicked();
    }

}
