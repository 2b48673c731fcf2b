/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the answer of a third-party (QQ) sign-in.
 */
package com.talvefen.sdk.callback;

public interface ThirdPartyLoginCallback {
    void onSuccess(int category, boolean isQQ, String username, String avatar);

    void onFail(String message);
}
