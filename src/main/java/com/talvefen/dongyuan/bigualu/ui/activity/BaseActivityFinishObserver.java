/*
 * Watches an Observable and, on a qualifying notification, reloads the stored account, reports it
 * to the activity, then closes that activity.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.util.PasswordStore;

import java.util.Observable;
import java.util.Observer;

class BaseActivityFinishObserver implements Observer{
    final BaseActivity activity;

    BaseActivityFinishObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable observable,Object data) {
        // Acts only on null data, an inactive accountObservable and an activity not yet finishing,
        // so notices arriving after finish() are skipped.
        if (!activity.accountObservable.isActive() && !activity.isFinishing() && data == null) {
            Account account = PasswordStore.getAccount(activity.getBaseContext());
            activity.onAccountChanged(account);
            activity.finish();
        }

    }
}
