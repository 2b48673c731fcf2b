/*
 * Calls onChangePasswordClick on the demo screen for each click. The tapped view is ignored, so
 * the handler receives no argument.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onChangePasswordClick on the demo screen.
 */
class DemoChangePasswordClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoChangePasswordClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onChangePasswordClick();
    }

}
