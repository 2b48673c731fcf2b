/*
 * Forwards every click to onTitleClick of the given LoginOrRegister3PActivity_; the clicked view
 * is dropped and not passed on to it.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class LoginOrRegister3PActivityTitleClickListener implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegister3PActivityTitleClickListener(LoginOrRegister3PActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClick();
    }
}
