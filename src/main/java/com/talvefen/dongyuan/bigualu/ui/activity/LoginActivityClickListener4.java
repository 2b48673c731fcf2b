package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onViewClicked, shared with listeners 5 and 6.
 */
class LoginActivityClickListener4 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListener4(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
