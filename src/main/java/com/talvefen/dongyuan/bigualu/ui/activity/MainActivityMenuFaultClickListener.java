/*
 * Forwards a click, with its view, to onMenuItemClick of MainActivity_, the handler every menu
 * listener here shares.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class MainActivityMenuFaultClickListener implements View.OnClickListener {
    final MainActivity_ activity;

    MainActivityMenuFaultClickListener(MainActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onMenuItemClick(view);
    }
}
