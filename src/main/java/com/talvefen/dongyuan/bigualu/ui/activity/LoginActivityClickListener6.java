package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onViewClicked, shared with listeners 4 and 5.
 */
class LoginActivityClickListener6 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListener6(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
