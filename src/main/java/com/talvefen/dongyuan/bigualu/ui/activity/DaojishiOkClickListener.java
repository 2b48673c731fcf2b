package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Shares onDaojishiClick with the cancel listener, which tells the two apart by view.
 */
class DaojishiOkClickListener
    implements View.OnClickListener
{

    private final DaojishiActivity_ daojishiActivityView;

    DaojishiOkClickListener(DaojishiActivity_ view) {
        daojishiActivityView = view;
    }

    @Override
    public void onClick(View view) {
        daojishiActivityView.onDaojishiClick(view);
    }

}
