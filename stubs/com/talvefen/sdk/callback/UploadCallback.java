/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the answer of UserAgent.uploadAvatar.
 */
package com.talvefen.sdk.callback;

public interface UploadCallback {
    void onSuccess();

    void onFailure(String message);
}
