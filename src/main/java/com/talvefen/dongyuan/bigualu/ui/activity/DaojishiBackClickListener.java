package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onViewClick with the submit listener, which tells the two apart by view.
 */
class DaojishiBackClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiBackClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onDaojishiClick(view);
    }

}
