/*
 * Forwards every click to onLeftButtonClick of the given LoginActivity_; the clicked view is
 * dropped and not passed on.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class LoginActivityLeftClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityLeftClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
