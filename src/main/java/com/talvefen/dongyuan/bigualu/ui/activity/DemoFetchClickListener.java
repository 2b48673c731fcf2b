package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onGetUserInfoClick on the demo screen.
 */
class DemoFetchClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoFetchClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onGetUserInfoClick();
    }

}
