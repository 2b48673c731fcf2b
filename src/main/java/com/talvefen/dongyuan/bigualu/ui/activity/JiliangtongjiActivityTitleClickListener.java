/*
 * Forwards every click to onTitleClick of the given JiliangtongjiActivity_; the clicked view is
 * dropped and not passed on to it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class JiliangtongjiActivityTitleClickListener implements View.OnClickListener {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiActivityTitleClickListener(JiliangtongjiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClick();
    }
}
