package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Passes the clicked view through unchanged to onRightButtonClick here.
 */
class LoginActivityClickListener3 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListener3(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
