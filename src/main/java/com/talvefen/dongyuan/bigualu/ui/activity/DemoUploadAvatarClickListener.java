/*
 * Relays clicks to the activity from the constructor; since the view is not forwarded, the handler
 * gets no detail about the click.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Clicks here call onUploadAvatarClick on the demo screen.
 */
class DemoUploadAvatarClickListener
    implements View.OnClickListener
{

    private final DemoActivity_ demoActivityView;

    DemoUploadAvatarClickListener(DemoActivity_ view) {
        demoActivityView = view;
    }

    @Override
    public void onClick(View view) {
        demoActivityView.onUploadAvatarClick();
    }

}
