package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Forwards every click to onLeftButtonClick; the clicked view is not used.
 */
class PreferenceActivityClickCallG implements View.OnClickListener{
    final PreferenceActivity_ activity;

    PreferenceActivityClickCallG(PreferenceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLeftButtonClick();    }
}
