package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onViewClicked, shared with the view and login listeners.
 */
class LoginActivityNewUserClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityNewUserClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
