/*
 * Relays clicks to the activity passed in; the field is final, so one listener always targets the
 * same activity.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onPlaceholderClick on the demo screen.
 */
class DemoPlaceholderClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoPlaceholderClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        // The view argument goes unused.
        demoActivityView.onPlaceholderClick();
    }

}
