/*
 * Forwards every click on its view to onLeftButtonClick of the given AboutActivity_, ignoring
 * which view was clicked.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class AboutLeftClickListener implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutLeftClickListener(AboutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
