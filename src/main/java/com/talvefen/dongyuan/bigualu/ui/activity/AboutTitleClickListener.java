/*
 * Forwards every click it receives to the activity's onTitleClick; the clicked view itself is not
 * passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class AboutTitleClickListener
    implements View.OnClickListener
{

    private final AboutActivity_ aboutActivity;

    AboutTitleClickListener(AboutActivity_ activity) {
        aboutActivity = activity;
    }

    @Override
    public void onClick(View view) {
        aboutActivity.onTitleClick();
    }

}
