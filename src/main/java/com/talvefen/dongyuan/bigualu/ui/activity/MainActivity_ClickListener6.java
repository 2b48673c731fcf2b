package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onTitleClicked; the clicked view is not passed along.
 */
class MainActivity_ClickListener6 implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivity_ClickListener6(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClicked();
    }
}
