/*
 * Click listener that sends every click to the activity's onLeftButtonClick; the clicked view is
 * not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class PreferenceActivityLeftClickListener implements View.OnClickListener{
    final PreferenceActivity_ activity;

    PreferenceActivityLeftClickListener(PreferenceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftButtonClick();    }
}
