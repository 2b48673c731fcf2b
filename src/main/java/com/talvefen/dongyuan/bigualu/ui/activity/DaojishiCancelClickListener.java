package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onDaojishiClick with the OK listener; the clicked view tells them apart.
 */
class DaojishiCancelClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiCancelClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onDaojishiClick(view);
    }

}
