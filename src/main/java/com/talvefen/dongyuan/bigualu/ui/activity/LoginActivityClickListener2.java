package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Calls onTitleClick; the clicked view is not passed along.
 */
class LoginActivityClickListener2 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListener2(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onTitleClick();
    }
}
