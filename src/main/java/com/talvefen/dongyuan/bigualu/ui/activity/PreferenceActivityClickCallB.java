package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onTitleClick, ignoring the view that was clicked.
 */
class PreferenceActivityClickCallB implements View.OnClickListener{
    final PreferenceActivity_ activity;

    PreferenceActivityClickCallB(PreferenceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTitleClick();    }
}
