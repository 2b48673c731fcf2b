package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onViewClicked, shared with listeners 4 and 6.
 */
class LoginActivityClickListener5 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListener5(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
