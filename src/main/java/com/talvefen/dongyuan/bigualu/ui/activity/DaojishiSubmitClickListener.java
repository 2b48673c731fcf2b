package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onViewClick with the back listener; the clicked view tells them apart.
 */
class DaojishiSubmitClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiSubmitClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onDaojishiClick(view);
    }

}
