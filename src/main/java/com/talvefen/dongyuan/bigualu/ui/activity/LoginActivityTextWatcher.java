/*
 * Watches a text field and calls the activity once each edit is finished, never during one.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Calls onUserNameChanged after each edit of the user name.
 */
class LoginActivityTextWatcher implements TextWatcher {
    final LoginActivity_ activity;

    LoginActivityTextWatcher(LoginActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Empty, as is onTextChanged; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The Editable is not passed on.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.onUserNameChanged();
    }
}
