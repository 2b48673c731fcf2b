/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the answer of UserAgent.login.
 */
package com.talvefen.sdk.callback;

public interface LoginCallback {
    void onLoginSuccess(String accountId, String sessionKey, String userToken);

    /** body: JSON {"code":..,"message":..} */
    void onLoginFailed(String body);
}
