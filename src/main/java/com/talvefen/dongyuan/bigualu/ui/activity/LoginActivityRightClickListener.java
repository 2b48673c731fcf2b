/*
 * Forwards every click, with the clicked view, to onRightButtonClick of the given LoginActivity_,
 * which receives it unchanged.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class LoginActivityRightClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityRightClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
