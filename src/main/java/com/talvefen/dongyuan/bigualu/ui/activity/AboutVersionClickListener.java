/*
 * Forwards each click to the about screen's onVersionClick and passes the clicked view, so the
 * handler can inspect it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onVersionClick.
 */
class AboutVersionClickListener implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutVersionClickListener(AboutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onVersionClick(view);
    }
}
