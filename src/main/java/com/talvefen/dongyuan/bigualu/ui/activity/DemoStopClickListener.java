package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onQqLoginClick on the demo screen.
 */
class DemoStopClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoStopClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onQqLoginClick();
    }

}
