package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

/**
 * Sends the view to onViewClicked, shared with the view and new-user listeners.
 */
class LoginActivityLoginClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityLoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClicked(view);
    }
}
