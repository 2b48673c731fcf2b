/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the answer callback of the cloud agents.
 */
package com.talvefen.sdk.volley;

public interface FetchDataCallback {
    void OnFetchDataSuccess(int requestCode, int resultCode, String response);

    void OnFetchDataFailed(int requestCode, Throwable error, String response);
}
