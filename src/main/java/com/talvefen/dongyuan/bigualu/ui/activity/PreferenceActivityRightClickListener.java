/*
 * Click listener that hands each click, together with the clicked view, straight to the activity's
 * onRightButtonClick.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class PreferenceActivityRightClickListener implements View.OnClickListener{
    final PreferenceActivity_ activity;

    PreferenceActivityRightClickListener(PreferenceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightButtonClick(view);    }
}
