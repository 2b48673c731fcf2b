/*
 * Forwards every click to onLeftButtonClick of the given JiliangtongjiActivity_; the clicked view
 * is dropped and not passed on to it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class JiliangtongjiActivityLeftClickListener implements View.OnClickListener {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiActivityLeftClickListener(JiliangtongjiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
