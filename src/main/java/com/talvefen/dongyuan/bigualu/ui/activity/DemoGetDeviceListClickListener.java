/*
 * Turns a click into a no-argument call on the activity passed to the constructor.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onGetDeviceListClick on the demo screen.
 */
class DemoGetDeviceListClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoGetDeviceListClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        // The view argument is discarded, so nothing about it reaches the activity.
        demoActivityView.onGetDeviceListClick();
    }

}
