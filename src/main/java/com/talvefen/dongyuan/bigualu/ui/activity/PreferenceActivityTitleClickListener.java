/*
 * Click listener that sends every click to the activity's onTitleClick; the clicked view is not
 * passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class PreferenceActivityTitleClickListener implements View.OnClickListener{
    final PreferenceActivity_ activity;

    PreferenceActivityTitleClickListener(PreferenceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClick();    }
}
