/*
 * Forwards every click to onTitleClicked of the given DingshiActivity_, dropping the view, unlike
 * the right listener, which passes it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class DingshiActivityTitleClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiActivityTitleClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClicked();
    }
}
