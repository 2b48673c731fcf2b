package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightButtonClick on this activity's instance.
 */
class LoginOrRegister3PActivityClickListener1 implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegister3PActivityClickListener1(LoginOrRegister3PActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
