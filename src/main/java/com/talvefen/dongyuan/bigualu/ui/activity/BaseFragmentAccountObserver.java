/*
 * Watches account notifications for a fragment activity: when the activity's observable is not
 * active, the activity is not already finishing and the notification has no argument, it reloads
 * the stored account, reports it through onAccountChanged and finishes the activity.
 */
package com.talvefen.dongyuan.bigualu.ui.activity;

import com.talvefen.sdk.bean.Account;

import java.util.Observable;
import java.util.Observer;

class BaseFragmentAccountObserver implements Observer {

    final BaseFragmentActivity activity;

    BaseFragmentAccountObserver(BaseFragmentActivity baseFragmentActivity) {
        super();
        activity = baseFragmentActivity;
    }

    @Override
    public void update(Observable observable, Object obj) {
        // A non-null argument, an active observable or a finishing activity makes the update a
        // no-op.
        if (!activity.observable.isActive() && !activity.isFinishing() && obj == null) {
            Account account = com.talvefen.sdk.util.PasswordStore.getAccount(activity.getBaseContext());
            activity.onAccountChanged(account);
            activity.finish();
        }
    }
}
