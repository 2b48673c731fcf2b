package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onChangePasswordClick on the demo screen.
 */
class DemoRefreshClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoRefreshClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onChangePasswordClick();
    }

}
