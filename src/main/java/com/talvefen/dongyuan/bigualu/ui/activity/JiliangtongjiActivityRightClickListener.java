/*
 * Forwards every click, with the clicked view, to onRightButtonClick of the given
 * JiliangtongjiActivity_, which receives that view unchanged.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class JiliangtongjiActivityRightClickListener implements View.OnClickListener {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiActivityRightClickListener(JiliangtongjiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
