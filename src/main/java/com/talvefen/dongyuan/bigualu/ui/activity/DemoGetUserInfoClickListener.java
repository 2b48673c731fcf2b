/*
 * Forwards each click to the activity given at construction, and holds that one reference for the
 * listener's whole life.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onGetUserInfoClick on the demo screen.
 */
class DemoGetUserInfoClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoGetUserInfoClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        // Ignores the view argument.
        demoActivityView.onGetUserInfoClick();
    }

}
