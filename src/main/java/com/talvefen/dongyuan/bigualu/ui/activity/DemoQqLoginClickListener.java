/*
 * Keeps the activity given to the constructor and turns every click into a call on it that takes
 * no arguments.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onQqLoginClick on the demo screen.
 */
class DemoQqLoginClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoQqLoginClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onQqLoginClick();
    }

}
