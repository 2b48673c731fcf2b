/*
 * Forwards every click it receives, together with the clicked view, to the activity's
 * onRightButtonClick handler.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class AboutRightClickListener
    implements View.OnClickListener
{

    private final AboutActivity_ aboutActivity;

    AboutRightClickListener(AboutActivity_ activity) {
        aboutActivity = activity;
    }

    @Override
    public void onClick(View view) {
        aboutActivity.onRightButtonClick(view);
    }

}
