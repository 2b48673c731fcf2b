/*
 * Forwards every click, with the clicked view, to onPushClick on the demo screen.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DemoPushStopClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoPushStopClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onPushClick(view);
    }

}
