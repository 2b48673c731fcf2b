/*
 * Forwards every click to onLeftButtonClick of the given LoginOrRegister3PActivity_; the clicked
 * view is dropped and not passed on to it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class LoginOrRegister3PActivityLeftClickListener implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegister3PActivityLeftClickListener(LoginOrRegister3PActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onLeftButtonClick();
    }
}
