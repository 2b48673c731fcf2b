package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onVersionClick.
 */
class AboutActivityClickListener2 implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutActivityClickListener2(AboutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onVersionClick(view);
    }
}
