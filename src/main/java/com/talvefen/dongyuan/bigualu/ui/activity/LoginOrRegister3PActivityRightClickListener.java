/*
 * Forwards every click, with the clicked view, to onRightButtonClick of the given
 * LoginOrRegister3PActivity_, which receives that view unchanged.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.view.View;

class LoginOrRegister3PActivityRightClickListener implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegister3PActivityRightClickListener(LoginOrRegister3PActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRightButtonClick(view);
    }
}
