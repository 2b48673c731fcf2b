package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onViewClicked, shared with the login and new-user listeners.
 */
class LoginActivityViewClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityViewClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
