/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the signed-in account, observable by the screens.
 * Observers get Boolean.TRUE after the user info was refreshed and null when the account changed or
 * the session ended (then isActive() is false).
 */
package com.talvefen.sdk.core.account.observer;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.talvefen.sdk.api.v2.bean.User;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.internal.ApiAgent;
import com.talvefen.sdk.internal.CloudStore;
import com.talvefen.sdk.util.PasswordStore;

import java.util.Observable;

public class AccountObservable extends Observable {
    private static AccountObservable instance;
    private final Context context;

    private AccountObservable(Context context) {
        this.context = context;
    }

    public static synchronized AccountObservable getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new AccountObservable(app);
        return instance;
    }

    /** An account was saved after sign-in and its session is on. */
    public boolean hasAccount() {
        return !TextUtils.isEmpty(PasswordStore.getAccount(context).getToken()) && isActive();
    }

    public boolean isActive() {
        return CloudStore.session(CloudStore.load(context)) != null;
    }

    public void notifyChange() {
        setChanged();
        notifyObservers();
    }

    /** The signed-in user, or null. */
    public User getUser() {
        JSONObject a = CloudStore.session(CloudStore.load(context));
        return a == null ? null : CloudStore.user(a).toJavaObject(User.class);
    }

    public User getUserInfo() {
        return getUser();
    }

    /** Observers get Boolean.TRUE once the user info is fresh. */
    public void refresh() {
        ApiAgent.post(new Runnable() {
            public void run() {
                setChanged();
                notifyObservers(Boolean.TRUE);
            }
        });
    }

    public void refreshUser() {
        refresh();
    }

    /** Ends the session and forgets the saved token; observers get null. */
    public void logout() {
        JSONObject db = CloudStore.load(context);
        db.remove("session");
        db.remove("token");
        CloudStore.save(context, db);
        Account a = PasswordStore.getAccount(context);
        PasswordStore.saveAccount(context, new Account(a.userName, null, null, null, null, null));
        notifyChange();
    }
}
