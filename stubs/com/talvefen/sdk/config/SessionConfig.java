/*
 * Stand-in for the maker's SDK (com.talvefen.sdk): the session token the SDK sends with requests.
 */
package com.talvefen.sdk.config;

public class SessionConfig {
    static volatile String token;

    public static void setToken(String userToken) {
        token = userToken;
    }
}
