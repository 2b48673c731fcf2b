/*
 * Forwards every click, with the clicked view, to onDeviceControlClick on the demo screen.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DemoDeviceControlClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoDeviceControlClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onDeviceControlClick(view);
    }

}
